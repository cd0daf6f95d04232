package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.util.List;

/**
 * Fordert den Nutzer auf, einen Meinungsstreit zu entscheiden, indem eine
 * der angebotenen Definitionen ausgewählt und ggf. begründet wird.
 *
 */
public class MeinungsstreitentscheidFehltException extends WertungFehltException {
	
	private static final long serialVersionUID = 1L;
	private String obersatz;
	private List<String> definitionsauswahl;
	private MeinungsstreitentscheidFehltExceptionResultListener resultListener;
	/**
	 * Set by the constructor. It tells the receiver whether a begründung is expected along with
	 * the chosen definition.
	 */
	private boolean begründungsverwertungserwartung = false;
	
	/**
	 * @param definitionsauswahl
	 * @param obersatz
	 * @param resultListener erhält die Auswahl des Nutzers.
	 */
	public MeinungsstreitentscheidFehltException(String obersatz, List<String> definitionsauswahl, boolean begründungsverwertungserwartung, MeinungsstreitentscheidFehltExceptionResultListener resultListener) {
		this.obersatz = obersatz;
		this.definitionsauswahl = definitionsauswahl;
		this.resultListener = resultListener;
		this.begründungsverwertungserwartung = begründungsverwertungserwartung;
	}


	public List<String> getDefinitionsauswahl() {
		return definitionsauswahl;
	}

	
	public String getObersatz() {
		return obersatz;
	}
	
	public boolean isBegründungsverwertungserwartung() {
		return begründungsverwertungserwartung;
	}


	/**
	 * Forwards the user's choice to the listener. The definitionsindex is a position in
	 * getDefinitionsauswahl() and is passed on unchecked.
	 */
	public void setResult(int definitionsindex, String begründung) {
		resultListener.onResultSet(definitionsindex, begründung);
	}
}
