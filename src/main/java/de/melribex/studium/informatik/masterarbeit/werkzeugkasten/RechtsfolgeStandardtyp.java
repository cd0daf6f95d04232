package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Rechtsfolge, die einen beliebigen Wert umhüllt.
 *
 */
public class RechtsfolgeStandardtyp<Typ> implements Rechtsfolge {

	Typ wert;
	
	public RechtsfolgeStandardtyp(Typ wert) {
		this.wert = wert;
	}
	
	public Typ getWert() {
		return this.wert;
	}
	
	@Override
	public String toString() {
		return wert.toString();
	}
	
	/**
	 * Gleich sind Objekte derselben Klasse mit gleichem Wert.
	 */
	@Override
	public boolean equals(Object o) {
		// Genau dieselbe Klasse, nicht nur eine Unterklasse, damit der Vergleich symmetrisch ist.
		if (o.getClass() != getClass()) {
			return false;
		}
		return ((RechtsfolgeStandardtyp<?>) o).getWert().equals(getWert());
	}
	
	@Override
	public int hashCode() {
		return getWert().hashCode();
	}
	
}
