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
		// An object that cannot be cast to this object's runtime class raises ClassCastException,
		// which is turned into false.
		try {
			if ( !  ((RechtsfolgeStandardtyp<?>)(getClass().cast((o)))).getWert().equals(getWert()) ) {
				return false;
			} else {
				return true;
			}
		} catch (ClassCastException e) {
			return false;
		}
	}
	
}
