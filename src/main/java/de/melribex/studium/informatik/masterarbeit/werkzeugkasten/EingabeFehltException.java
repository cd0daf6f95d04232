/*
 * Abstract checked base for exceptions saying that user input is still needed before the program
 * can go on.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public abstract class EingabeFehltException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public EingabeFehltException() {
		super("Für den weiteren Programmablauf sind noch Nutzereingaben erforderlich.");
	}
}
