/*
 * Asks the user whether a premise is plainly met, plainly not met or needs a detailed check, and
 * forwards the answer to the given listener.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public class StrategiewahlFehltException extends WertungFehltException {
	
	private static final long serialVersionUID = 1L;
	private String obersatz;
	private StrategiewahlFehltExceptionResultListener resultListener;
	
	/**
	 * Also a Rechtsfolge, so a choice can be returned as a check result; Prufcfungsfolgenelement
	 * treats GenauePrüfung as matching.
	 */
	public enum Auswahlmuf6glichkeit implements Rechtsfolge { UnproblematischGegeben, UnproblematischNichtGegeben, GenauePrüfung };
	
	public StrategiewahlFehltException(String obersatz, StrategiewahlFehltExceptionResultListener resultListener) {
		this.obersatz = obersatz;
		this.resultListener = resultListener;
	}
	
	public String getObersatz() {
		return obersatz;
	}
	
	public void setResult(Auswahlmuf6glichkeit nutzerwahl, String nutzersubsumption) {
		resultListener.onResultSet(nutzerwahl, nutzersubsumption);
	}
	
	/**
	 * Without a subsumption text, the listener gets an empty string rather than null.
	 */
	public void setResult(Auswahlmuf6glichkeit nutzerwahl) {
		resultListener.onResultSet(nutzerwahl, "");
	}
}
