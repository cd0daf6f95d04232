/*
 * Stores the fact elements in a HashMap keyed by name and reports missing or wrongly typed ones as
 * SachverhaltsdetailFehltException, which asks the user for the value.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SachverhaltHashMap implements Sachverhalt {

	private HashMap<String, Sachverhaltselement> elemente = new HashMap<String, Sachverhaltselement>();

	@SuppressWarnings("unchecked")
	@Override
	public <E extends Sachverhaltselement> E getElement(String key, Class<E> typ, Invalidator invalidator)
			throws SachverhaltsdetailFehltException {
		Sachverhaltselement element = elemente.get(key);
		// An absent key, or a key mapped to null, is treated as a missing detail.
		if (element == null)
			throw new SachverhaltsdetailFehltException(key, typ);
		try {
			// Registering lets the element's later changes invalidate the caller; a null
			// invalidator skips this.
			if (invalidator != null) element.registerListener(invalidator);
			// With a type, Class.cast checks it at once. With null, the unchecked cast leaves any
			// mismatch to the caller's use. A caught mismatch is reported as a missing detail.
			return typ != null ? typ.cast(element) : (E) element;
		} catch (ClassCastException e) {
			System.err.println("Sachverhaltstyp falsch: " + e.getLocalizedMessage());
			throw new SachverhaltsdetailFehltException(key, typ);
		}
	}

	@Override
	public void addElement(String key, Sachverhaltselement element) {
		// put replaces any element already stored under the same key.
		this.elemente.put(key, element);
	}

	@Override
	public Iterator<Sachverhaltselement> iterator() {
		return elemente.values().iterator();
	}

	@Override
	public String getText() {
		String toreturn = "";
		// HashMap order is unspecified, so the entries may not appear in insertion order. Each
		// entry gives newline, key, colon, newline, element text, newline; an empty map gives "".
		for (Map.Entry<String, Sachverhaltselement> element : elemente.entrySet()) {
			toreturn = toreturn + System.lineSeparator() + element.getKey() + ": " + System.lineSeparator() + element.getValue().getText() + System.lineSeparator();
		}
		return toreturn;
	}

}
