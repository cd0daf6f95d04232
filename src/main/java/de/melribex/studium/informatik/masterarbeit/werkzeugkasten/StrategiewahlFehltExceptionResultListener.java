/*
 * Receives the user's strategy choice and the subsumption text given with it.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public interface StrategiewahlFehltExceptionResultListener extends EingabeFehltExceptionResultListener {

	void onResultSet(StrategiewahlFehltException.Auswahlmuf6glichkeit nutzerwahl, String nutzersubsumption);
}
