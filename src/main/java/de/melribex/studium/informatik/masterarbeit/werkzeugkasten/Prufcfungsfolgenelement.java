/*
 * Wraps a Tatbestand as one element of a check sequence and forwards the Tatbestand methods it
 * overrides to it, while tracking whether the check is completed. The result-producing calls
 * (getRechtsfolge, getFalllösung, getSubsumption, getGutachten, getUrteil) set that flag after the
 * wrapped call returns. invalidate clears the flag and passes the invalidation on.
 * isErwarteteRechtsfolge compares the wrapped result with the expected one.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.util.List;

/**
 * Element einer Prüfungsfolge: umhüllt einen Tatbestand zusammen mit der
 * erwarteten Rechtsfolge und merkt sich, ob die Prüfung abgeschlossen ist.
 *
 */
public class Prufcfungsfolgenelement implements Tatbestand, Invalidator {

	/**
	 * Final, so the completion flag always refers to the same wrapped Tatbestand.
	 */
	public final Tatbestand tatbestand;
	private Rechtsfolge erwarteteRechtsfolge = RechtsfolgeWahrheitswert.Wahr;
	private boolean abhängigVonVorelement = false;
	private boolean prüfungAbgeschlossen = false;
	private RechtsfolgenVergleicher rechtsfolgenVergleicher = null;
	
	
	/**
	 * The Boolean is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public Prufcfungsfolgenelement (Tatbestand tatbestand, Rechtsfolge erwarteteRechtsfolge, Boolean abhängigVonVorelement) {
		this.tatbestand = tatbestand;
		this.erwarteteRechtsfolge = erwarteteRechtsfolge;
		this.abhängigVonVorelement = abhängigVonVorelement;
	}
	
	public Prufcfungsfolgenelement (Tatbestand tatbestand, Rechtsfolge erwarteteRechtsfolge) {
		this(tatbestand, erwarteteRechtsfolge, false);
	}
	
	public Prufcfungsfolgenelement (Tatbestand tatbestand, Boolean abhängigVonVorelement) {
		this(tatbestand, RechtsfolgeWahrheitswert.Wahr, abhängigVonVorelement);
	}
	
	public Prufcfungsfolgenelement (Tatbestand tatbestand) {
		this(tatbestand, RechtsfolgeWahrheitswert.Wahr, false);
	}

	public Rechtsfolge getErwarteteRechtsfolge() {
		return erwarteteRechtsfolge;
	}
	public void setErwarteteRechtsfolge(Rechtsfolge erwarteteRechtsfolge) {
		this.erwarteteRechtsfolge = erwarteteRechtsfolge;
	}
	/**
	 * Checks run in this order: a set comparator decides alone; otherwise a strategy-choice
	 * Tatbestand whose result is GenauePrüfung matches whatever is expected; otherwise the values
	 * are compared with equals. Example: expected Wahr, result Falsch, no comparator → false. It
	 * calls the wrapped Tatbestand directly, so it does not mark the check completed.
	 */
	public boolean isErwarteteRechtsfolge() throws EingabeFehltException {
		if (rechtsfolgenVergleicher != null) {
			return rechtsfolgenVergleicher.isErwarteteRechtsfolge(tatbestand.getRechtsfolge());
		} else if (tatbestand instanceof TatbestandStrategiewahl && tatbestand.getRechtsfolge() == StrategiewahlFehltException.Auswahlmuf6glichkeit.GenauePrüfung) {
			return true;
		} else {
			// equals is called on the expected value, so a null result from the Tatbestand gives
			// false.
			return getErwarteteRechtsfolge().equals(tatbestand.getRechtsfolge());
		}
	}

	public boolean isAbhängigVonVorelement() {
		return abhängigVonVorelement;
	}
	public void setAbhängigVonVorelement(boolean abhängigVonVorelement) {
		this.abhängigVonVorelement = abhängigVonVorelement;
	}

	public boolean isPrüfungAbgeschlossen() {
		return prüfungAbgeschlossen;
	}
	public void setPrüfungAbgeschlossen(boolean prüfungAbgeschlossen) {
		this.prüfungAbgeschlossen = prüfungAbgeschlossen;
	}

	
	@Override
	public Rechtsfolge getRechtsfolge() throws EingabeFehltException {
		// The flag is set only after the wrapped call returns; if it throws EingabeFehltException,
		// the element stays unfinished.
		Rechtsfolge toreturn = this.tatbestand.getRechtsfolge();
		setPrüfungAbgeschlossen(true);
		return toreturn;
	}

	@Override
	public Fallluf6sung getFalllösung() throws EingabeFehltException {
		Fallluf6sung toreturn = this.tatbestand.getFalllösung();
		setPrüfungAbgeschlossen(true);
		return toreturn;
	}

	/**
	 * Obersatz, Definition and Ergebnissatz are passed through without marking the check
	 * completed.
	 */
	@Override
	public String getObersatz() throws EingabeFehltException {
		return this.tatbestand.getObersatz();
	}

	@Override
	public String getDefinition() throws EingabeFehltException {
		return this.tatbestand.getDefinition();
	}

	@Override
	public String getSubsumption(Sprachstil sprachstil) throws EingabeFehltException {
		String toreturn = this.tatbestand.getSubsumption(sprachstil);
		setPrüfungAbgeschlossen(true);
		return toreturn;
	}

	@Override
	public String getErgebnissatz() throws EingabeFehltException {
		return this.tatbestand.getErgebnissatz();
	}

	@Override
	public String getGutachten() throws EingabeFehltException {
		String toreturn = this.tatbestand.getGutachten();
		setPrüfungAbgeschlossen(true);
		return toreturn;
	}

	@Override
	public String getUrteil() throws EingabeFehltException {
		String toreturn = this.tatbestand.getUrteil();
		setPrüfungAbgeschlossen(true);
		return toreturn;
	}

	@Override
	public List<EingabeFehltException> previewExceptions() {
		return this.tatbestand.previewExceptions();
	}

	@Override
	public void setSachverhalt(Sachverhalt sachverhalt) {
		tatbestand.setSachverhalt(sachverhalt);
	}

	@Override
	public void invalidate() {
		// Forwards only if the wrapped Tatbestand also implements Invalidator; the flag is reset
		// either way.
		if (this.tatbestand instanceof Invalidator) ((Invalidator)this.tatbestand).invalidate();
		this.prüfungAbgeschlossen = false;
	}

	/**
	 * When set, it overrides both the strategy-choice shortcut and the equality test.
	 */
	public void setRechtsfolgenVergleicher(RechtsfolgenVergleicher rechtsfolgenVergleicher) {
		this.rechtsfolgenVergleicher = rechtsfolgenVergleicher;
	}
}
