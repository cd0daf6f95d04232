/*
 * Asks the user to write a subsumption and choose a Rechtsfolge for a given premise and
 * definition, optionally pre-filled with a draft; setResult passes the answer to the listener.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public class SubsumptionFehltException extends WertungFehltException {

	private static final long serialVersionUID = 1L;
	private String obersatz;
	private String definition;
	private String subsumptionsentwurf = "";
	private Rechtsfolge rechtsfolgeentwurf;
	private Class<? extends Rechtsfolge> typeofRechtsfolge;
	private SubsumptionFehltExceptionResultListener resultListener;
	
	/**
	 * Without a draft, the subsumption draft stays "" and the Rechtsfolge draft stays null.
	 */
	public SubsumptionFehltException (String obersatz, String definition, Class<? extends Rechtsfolge> typeofRechtsfolge, SubsumptionFehltExceptionResultListener resultListener) {
		this.obersatz = obersatz;
		this.definition = definition;
		this.typeofRechtsfolge = typeofRechtsfolge;
		this.resultListener = resultListener;
	}
	
	public SubsumptionFehltException (String obersatz, String definition, String subsumptionsentwurf, Rechtsfolge rechtsfolgeentwurf, SubsumptionFehltExceptionResultListener resultListener) {
		// The expected type is the draft's runtime class, so a null draft throws
		// NullPointerException here. For an enum constant with its own body, such as
		// RechtsfolgeWahrheitswert.Wahr, that class is the constant's anonymous subclass rather
		// than the enum class.
		this(obersatz, definition, rechtsfolgeentwurf.getClass(), resultListener);
		this.subsumptionsentwurf = subsumptionsentwurf;
		this.rechtsfolgeentwurf = rechtsfolgeentwurf;
	}
	
	public String getObersatz() {
		return obersatz;
	}
	
	public String getDefinition() {
		return definition;
	}
	
	public Class<? extends Rechtsfolge> getTypeofRechtsfolge() {
		return typeofRechtsfolge;
	}
	
	public String getSubsumptionsentwurf() {
		return subsumptionsentwurf;
	}
	
	public Rechtsfolge getRechtsfolgeentwurf() {
		return rechtsfolgeentwurf;
	}
	
	public void setResult(String subsumption, Rechtsfolge programmergebnis) {
		resultListener.onResultSet(subsumption, programmergebnis);
	}
}
