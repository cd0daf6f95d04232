package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * die Abstrakte Oberklasse für jede Form von Fall-Lösung.
 * Jede Fall-Lösung kann mit einer Überschrift versehen werden.
 *
 */
public abstract class Fallluf6sung {
	
	/**
	 * Placeholder texts for parts of a solution that were never set. The subclasses use them as
	 * field defaults.
	 */
	public static final String DEFAULT_OBERSATZ = "Fehler: kein Obersatz gespeichert";
	public static final String DEFAULT_DEFINITION = "Fehler: keine Definition gespeichert";
	public static final String DEFAULT_SUBSUMPTION = "Fehler: keine Subsumption gespeichert";
	public static final String DEFAULT_ERGEBNISSATZ = "Fehler: kein Ergebnissatz gespeichert";
	public static final String DEFAULT_STREITENTSCHEID = "Fehler: kein Meinungsstreitentscheid gespeichert";
	
	private String überschrift = ""; //DEFAULT
	public String getÜberschrift() {
		return überschrift;
	}
	public void setÜberschrift(String überschrift) {
		this.überschrift = überschrift;
	}
	

	private Tatbestandsaustauscher tatbestandsaustauscher = null;
	public boolean isAustauschbar() {
		// Ohne gesetzten Austauscher ist die Falllösung nicht austauschbar.
		if (tatbestandsaustauscher!=null) {
			return true;
		} else {
			return false;
		}
	}
	public void setAustauscher(Tatbestandsaustauscher austauscher) {
		tatbestandsaustauscher = austauscher;
	}
	/**
	 * Delegates to the set Austauscher. Without one it throws instead of silently doing nothing.
	 */
	public void überschreibeTatbestand(Tatbestand neuePrüfung) throws TatbestandsaustauschUnmuf6glichException {
		if (isAustauschbar()) {
			tatbestandsaustauscher.überschreibeTatbestand(neuePrüfung);
		} else {
			throw new TatbestandsaustauschUnmuf6glichException();
		}
	}
	/**
	 * Follows the same rule as überschreibeTatbestand: it throws when no Austauscher is set.
	 */
	public void überschreibePrüfung(Rechtsfolge neueRechtsfolge, String neuerObersatz, String neueDefinition, String neueSubsumption, String neuerErgebnissatz) throws TatbestandsaustauschUnmuf6glichException {
		if (isAustauschbar()) {
			tatbestandsaustauscher.überschreibePrüfung(neueRechtsfolge, neuerObersatz, neueDefinition, neueSubsumption, neuerErgebnissatz);
		} else {
			throw new TatbestandsaustauschUnmuf6glichException();
		}
	}
	
	/**
	 * Starts as this object's own hashCode(). The setter can replace it with another object's
	 * value, for example to point at the solution that created this one.
	 */
	private int creatorHashCode = this.hashCode();
	public int getCreatorHashCode() {
		return creatorHashCode;
	}
	public void setCreatorHashCode(int neu) {
		this.creatorHashCode = neu;
	}
}
