package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Diese Exception bedeutet, dass der Austausch
 * eines Prüfungsteils nicht vorgesehen ist.
 *
 */
public class TatbestandsaustauschUnmuf6glichException extends Exception {
	private static final long serialVersionUID = 1L;
	/**
	 * Checked exception, so callers must handle it. The message is fixed.
	 */
	public TatbestandsaustauschUnmuf6glichException() {
		super("Der Austausch dieses Prüfungsteils ist nicht vorgesehen.");
	}
}
