package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Prüfungsfolge, bei der jedes vereinte Element UND-verknüpft ist
 *
 */
public abstract class TatbestandPrufcfungsfolgeUnd extends TatbestandPrufcfungsfolge {
	@Override
	public final Rechtsfolge getRechtsfolge() throws EingabeFehltException {
		// The first failing element decides. An empty or fully skipped sequence yields the
		// positive result.
		for (Prufcfungsfolgenelement tatbestand : this) {
			tatbestand.getRechtsfolge(); // markiert die Prüfung als abgeschlossen, sonst überspringt der Iterator abhängige Elemente
			if (! tatbestand.isErwarteteRechtsfolge()) { // Token geht nicht durch (z.B. kein Mord)
				return getRechtsfolgeNegativ(); // sofort T == false
			}
		}
		return getRechtsfolgePositiv(); // T == true, da alle erwarteten Rechtsfolgen vorliegen
	}
}
