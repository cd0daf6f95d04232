/*
 * Models one solution step of premise, definition, subsumption and result sentence, where the
 * subsumption is itself an array of solutions so that steps can nest. The text and single-solution
 * constructors wrap their argument and funnel into the array constructor.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Falllösungsstufe aus Obersatz, Definition, Subsumption und Ergebnissatz.
 * Die Subsumption kann aus mehreren Falllösungen bestehen.
 *
 */
public class Fallluf6sungStufe extends Fallluf6sung {
	public String obersatz = DEFAULT_OBERSATZ;
	public String definition = DEFAULT_DEFINITION;
	/**
	 * A fresh step has a one-element subsumption holding a text solution with the placeholder,
	 * never an empty array.
	 */
	public Fallluf6sung[] subsumption = {new Fallluf6sungText(DEFAULT_SUBSUMPTION)};
	public String ergebnissatz = DEFAULT_ERGEBNISSATZ;
	
	public Fallluf6sungStufe() { }

	public Fallluf6sungStufe(String obersatz, String definition, Fallluf6sung[] subsumption, String ergebnissatz) {
		this.obersatz = obersatz;
		this.definition = definition;
		this.subsumption = subsumption;
		this.ergebnissatz = ergebnissatz;
	}
	
	public Fallluf6sungStufe(String obersatz, String definition, String ergebnissatz, Fallluf6sung ... subsumption) {
		this(obersatz, definition, subsumption, ergebnissatz);
	}
	
	public Fallluf6sungStufe(String obersatz, String definition, Fallluf6sung subsumption, String ergebnissatz) {
		this(obersatz, definition, new Fallluf6sung[] {subsumption}, ergebnissatz);
	}
	
	/**
	 * Example: the string "x" becomes new Fallluf6sung[] {new Fallluf6sungText("x")} via the
	 * single-solution constructor.
	 */
	public Fallluf6sungStufe(String obersatz, String definition, String subsumption, String ergebnissatz) {
		this(obersatz, definition, new Fallluf6sungText(subsumption), ergebnissatz);
	}
	
	public void setSubsumption(Fallluf6sung ... subsumption) {
		this.subsumption = subsumption;
	}
	
	/**
	 * Replaces the whole subsumption with one text solution, dropping any earlier elements.
	 */
	public void setSubsumption(String subsumption) {
		this.setSubsumption(new Fallluf6sungText(subsumption));
	}
}
