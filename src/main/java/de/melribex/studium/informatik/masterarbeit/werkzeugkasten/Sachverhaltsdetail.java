/*
 * Holds one fact value of any type and invalidates each registered listener on every set.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.util.LinkedList;
import java.util.List;

public class Sachverhaltsdetail<T> implements Sachverhaltselement {
	
	private T detail;
	private List<Invalidator> listener = new LinkedList<Invalidator>();
	
	@Override
	public void registerListener(Invalidator l) {
		// Duplicates are kept, so a listener registered twice is invalidated twice per set.
		this.listener.add(l);
	}
	
	public T get() {
		return detail;
	}
	
	public void set(T detail) {
		this.detail = detail;
		for (Invalidator i : listener) {
			i.invalidate();
		}
	}
	
	@Override
	public String getText() {
		return String.valueOf(detail);
	}
}
