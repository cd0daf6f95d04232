package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Falllösungstyp, der nur eine Subsumption als Text enthält,
 * ohne unterscheidbare Teile für Obersatz, Definition und Ergebnissatz.
 *
 */
public class Fallluf6sungText extends Fallluf6sung {
	
	public String subsumption = DEFAULT_SUBSUMPTION;
	
	/**
	 * The only constructor requires the text. The field default is overwritten at once, even by
	 * null.
	 */
	public Fallluf6sungText(String subsumption) {
		this.subsumption = subsumption;
	}
}
