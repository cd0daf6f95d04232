package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Eigener Vergleich der tatsächlichen mit der erwarteten Rechtsfolge,
 * z. B. als anonyme innere Klasse für ein {@link Prufcfungsfolgenelement}.
 *
 */
public interface RechtsfolgenVergleicher {

	/**
	 * @param aktuellesTeilbrechnungsergebnis Ergebnis von Tatbestand.getRechtsfolge().
	 * @return true, wenn das Ergebnis als erwartete Rechtsfolge gilt.
	 */
	boolean isErwarteteRechtsfolge(Rechtsfolge aktuellesTeilbrechnungsergebnis);

}
