package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * See: {@link EingabeFehltExceptionResultListener}
 *
 */
public interface MeinungsstreitentscheidFehltExceptionResultListener extends EingabeFehltExceptionResultListener {
	
	/**
	 * @param definitionsindex index from List of Strings returned by
	 * {@link MeinungsstreitentscheidFehltException#getDefinitionsauswahl()}
	 * @param begründung Begründung des Nutzers für den Streitentscheid.
	 */
	void onResultSet(int definitionsindex, String begründung);
}
