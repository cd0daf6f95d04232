/*
 * A fact element that prints itself as text and takes change listeners.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public interface Sachverhaltselement {
	
	void registerListener(Invalidator listener);

	/**
	 * @return Textdarstellung des Sachverhaltselements.
	 */
	public String getText();
	
}
