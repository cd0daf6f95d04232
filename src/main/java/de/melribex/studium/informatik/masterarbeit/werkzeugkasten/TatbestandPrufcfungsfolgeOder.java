package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Prüfungsfolge, bei der die Elemente ODER-verknüpft sind: Die positive Rechtsfolge tritt ein,
 * sobald ein Element die erwartete Rechtsfolge hat
 *
 */
public abstract class TatbestandPrufcfungsfolgeOder extends TatbestandPrufcfungsfolge {
	@Override
	public final Rechtsfolge getRechtsfolge() throws EingabeFehltException {
		// Stops at the first element with its expected result. An empty or fully skipped sequence
		// yields the negative result.
		for (Prufcfungsfolgenelement tatbestand : this) {
			if (tatbestand.isErwarteteRechtsfolge()) { // Token geht durch (z.B. Tatbestandsmäßigkeit liegt vor)
				return getRechtsfolgePositiv(); // Dann ODER abgehakt
			}
		}
		return getRechtsfolgeNegativ(); // Keins stimmt
	}
	
	/**
	 * One success decides the OR, which also moves marker placement to after a successful element.
	 */
	@Override
	protected boolean isEinzelelementReicht() {
		return true;
	}
}
