package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Alle Rechtsfolgen (Rückgabewerte des Tatbestandes) müssen von dieser Klasse
 * ableiten.
 *
 */
public interface Rechtsfolge {
	
	
}
