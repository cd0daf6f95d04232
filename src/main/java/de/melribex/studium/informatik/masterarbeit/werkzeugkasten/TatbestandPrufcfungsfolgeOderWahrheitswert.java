/*
 * Fixes the OR sequence's outcomes to truth values: Wahr as soon as any element meets its expected
 * outcome, otherwise Falsch.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public abstract class TatbestandPrufcfungsfolgeOderWahrheitswert extends TatbestandPrufcfungsfolgeOder {
	@Override
	protected final Rechtsfolge getRechtsfolgePositiv() {
		return RechtsfolgeWahrheitswert.Wahr;
	}
	@Override
	protected final Rechtsfolge getRechtsfolgeNegativ() {
		return RechtsfolgeWahrheitswert.Falsch;
	}
}
