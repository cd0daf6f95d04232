/*
 * Fixes the AND sequence's outcomes to truth values: Wahr only when every iterated element meets
 * its expected outcome, otherwise Falsch.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public abstract class TatbestandPrufcfungsfolgeUndWahrheitswert extends TatbestandPrufcfungsfolgeUnd {
	@Override
	protected final Rechtsfolge getRechtsfolgePositiv() {
		return RechtsfolgeWahrheitswert.Wahr;
	}
	
	@Override
	protected final Rechtsfolge getRechtsfolgeNegativ() {
		return RechtsfolgeWahrheitswert.Falsch;
	}
}
