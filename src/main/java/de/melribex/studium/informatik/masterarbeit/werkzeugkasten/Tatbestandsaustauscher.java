/*
 * Lets a caller replace a check with another Tatbestand; the default method builds one from fixed
 * values and passes it to the single abstract method.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Ermöglicht es, einen Tatbestand zu ersetzen
 *
 */
public interface Tatbestandsaustauscher {
	/**
	 * Austausch des Tatbestandes
	 */
	void überschreibeTatbestand(Tatbestand neuePrüfung);
	/**
	 * Ersetzt den Tatbestand mit einem Tatbestand, der die gegebenen Werte liefert
	 */
	public default void überschreibePrüfung(final Rechtsfolge neueRechtsfolge,
			final String neuerObersatz, final String neueDefinition,
			final String neueSubsumption, final String neuerErgebnissatz) {
		// The anonymous Tatbestand returns the given values unchanged, for every Sprachstil, and
		// never throws EingabeFehltException.
		this.überschreibeTatbestand(new Tatbestand() {
			@Override
			public Rechtsfolge getRechtsfolge() throws EingabeFehltException {
				return neueRechtsfolge;
			}
			@Override
			public String getObersatz() throws EingabeFehltException {
				return neuerObersatz;
			}
			@Override
			public String getDefinition() throws EingabeFehltException {
				return neueDefinition;
			}
			@Override
			public String getSubsumption(Sprachstil sprachstil) throws EingabeFehltException {
				return neueSubsumption;
			}
			@Override
			public String getErgebnissatz() throws EingabeFehltException {
				return neuerErgebnissatz;
			}
			// Ignored, so later case facts cannot change the fixed answers.
			@Override
			public void setSachverhalt(Sachverhalt sachverhalt) {}
		});
	}
}
