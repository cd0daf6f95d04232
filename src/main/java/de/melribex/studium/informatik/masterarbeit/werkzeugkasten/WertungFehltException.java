package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Oberklasse für Exceptions, die sich auf
 * Wertungen beziehen, die der Nutzer selbst
 * einschätzen muss
 *
 */
public abstract class WertungFehltException extends EingabeFehltException {
	/**
	 * Abstract, so only subclasses can be thrown. A catch of EingabeFehltException also catches
	 * these.
	 */
	private static final long serialVersionUID = 1L;
}
