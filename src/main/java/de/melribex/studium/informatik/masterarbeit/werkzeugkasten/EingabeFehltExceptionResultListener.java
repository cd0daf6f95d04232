package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Gemeinsame Oberschnittstelle der Listener, die die Nutzereingaben
 * zu einer {@link EingabeFehltException} entgegennehmen.
 */
public interface EingabeFehltExceptionResultListener {

}
