package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Wird benachrichtigt, wenn sich ein Sachverhaltselement ändert.
 */
public interface Invalidator {
	
	/**
	 * Called each time a watched Sachverhaltsdetail gets a new value through set().
	 */
	public void invalidate();

}
