/*
 * Keyed fact elements, fetched by type with an optional change listener, added, iterated and
 * printed.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public interface Sachverhalt extends Iterable<Sachverhaltselement> {

	<E extends Sachverhaltselement> E getElement(String key, Class<E> typ, Invalidator invalidator) throws SachverhaltsdetailFehltException;
	
	void addElement(String key, Sachverhaltselement element);
	
	String getText();
	
}
