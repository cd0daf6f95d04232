package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Receives both the text and the result the user decided on.
 */
public interface SubsumptionFehltExceptionResultListener extends EingabeFehltExceptionResultListener {
	
	/**
	 * @param subsumption vom Nutzer eingegebene Subsumption.
	 * @param programmergebnis vom Nutzer gewählte Rechtsfolge.
	 */
	void onResultSet(String subsumption, Rechtsfolge programmergebnis);

}
