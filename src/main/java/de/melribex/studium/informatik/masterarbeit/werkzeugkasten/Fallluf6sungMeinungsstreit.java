/*
 * Holds the solution of a dispute of opinions: an overall premise, one solution per view, the
 * decision and an overall result sentence, all as public fields that callers set directly or
 * through the constructors.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Falllösung eines Meinungsstreits, bestehend aus den Lösungen der
 * einzelnen Ansichten und einem Streitentscheid.
 *
 */
public class Fallluf6sungMeinungsstreit extends Fallluf6sung {
	public String gesamtobersatz = DEFAULT_OBERSATZ;
	/**
	 * Starts as an empty array, not null, until set; the constructors and setLösungen assign the
	 * given array reference directly.
	 */
	public Fallluf6sung[] lösungen = new Fallluf6sung[] {};
	public String streitentscheid = DEFAULT_STREITENTSCHEID;
	public String gesamtergebnissatz = DEFAULT_ERGEBNISSATZ;
	/**
	 * Unlike the other text fields, it defaults to an empty string rather than an error
	 * placeholder, and no constructor sets it.
	 */
	public String allgemeingültigerDefinitionsteil = "";
	
	public Fallluf6sungMeinungsstreit() { }
	
	public Fallluf6sungMeinungsstreit(String gesamtobersatz, String streitentscheid, Fallluf6sung[] lösungen, String gesamtergebnissatz) {
		this.gesamtobersatz = gesamtobersatz;
		this.lösungen = lösungen;
		this.streitentscheid = streitentscheid;
		this.gesamtergebnissatz = gesamtergebnissatz;
	}
	
	/**
	 * Varargs form with the views last; it delegates to the array constructor.
	 */
	public Fallluf6sungMeinungsstreit(String gesamtobersatz, String streitentscheid, String gesamtergebnissatz, Fallluf6sung ... lösungen) {
		this(gesamtobersatz, streitentscheid, lösungen, gesamtergebnissatz);
	}
	

	public void setLösungen(Fallluf6sung ... lösungen) {
		this.lösungen = lösungen;
	}
}
