package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException.Auswahlmuf6glichkeit;

/**
 * Tatbestand, bei dem der Nutzer eine Prüfungsstrategie wählt (also oberflächlich oder genau).
 * 
 * Die Rechtsfolge zeigt entweder an, dass die genaue Prüfung verlangt wird, oder dass
 * das Element unproblematisch gegeben bzw. nicht gegeben ist.
 *
 */
public abstract class TatbestandStrategiewahl extends TatbestandManuell {
	@Override
	protected StrategiewahlFehltException newNutzerauswahlException() {
		// When the user answers, the listener stores the chosen option together with the user's
		// own subsumption text.
		StrategiewahlFehltExceptionResultListener resultListener = new StrategiewahlFehltExceptionResultListener() {
			@Override
			public void onResultSet(Auswahlmuf6glichkeit nutzerwahl, String nutzersubsumption) {
				setNutzerauswahl(nutzersubsumption, nutzerwahl);
			}
		};
		// The Obersatz is the question put to the user.
		return new StrategiewahlFehltException(getObersatz(), resultListener);
	}
	
	

	@Override
	public String getDefinition() {
		return ""; // Hier ist nix zu definieren
	}
	
	/**
	 * Liefert den Ergebnissatz zur Nutzerwahl.
	 * @param nutzerwahl die vom Nutzer gewählte Rechtsfolge
	 * @return der Ergebnissatz, der die Nutzerwahl widerspiegeln soll
	 */
	@Override
	protected String getErgebnissatz(Rechtsfolge nutzerwahl) {
		// Values other than Auswahlmuf6glichkeit appear only if a subclass changes
		// getErgebnisClass. Such values get a generic text here.
		if (nutzerwahl instanceof Auswahlmuf6glichkeit) {
			switch ((Auswahlmuf6glichkeit) nutzerwahl) {
			case UnproblematischGegeben:
				return "Der Benutzer hat angegeben, dass dieser Prüfungspunkt unproblematisch gegeben ist.";
			case UnproblematischNichtGegeben:
				return "Der Benutzer hat angegeben, dass dieser Prüfungspunkt unproblematisch nicht gegeben ist.";
			case GenauePrüfung:
				return "Der Benutzer hat die genaue Prüfung verlangt.";
			}
		} else {
			// Selber anpassen:
			return nutzerwahl.toString() + " (für speziellere Ausgabe bitte nicht nur wie geschehen "
					+ "getErgebnisClass(), sondern auch getErgebnissatz() überschreiben)"; // Zumindest irgendwas
		}
		// Reached only for an Auswahlmuf6glichkeit constant the switch does not cover.
		return "Die Benutzerwahl kann hier nicht dargestellt werden."; // Fallback, wenn beides nicht klappt
	}
	
	/**
	 * Die Rechtsfolgen einer Strategiewahl sind die Auswahlmöglichkeiten
	 */
	@Override
	protected Class<? extends Rechtsfolge> getErgebnisClass() {
		return Auswahlmuf6glichkeit.class;
	}
	
	@Override
	public String toString() {
		try {
			return getBezeichnung() + ": " + getRechtsfolge();
		} catch (EingabeFehltException e) {
			return getBezeichnung();
		}
	}
}
