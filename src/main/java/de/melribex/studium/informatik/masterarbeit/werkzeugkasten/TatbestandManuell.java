package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gestattet die manuelle Implementation von Definition und Rechtsfolge bei Abfrage einer Subsumption.
 *
 */
public abstract class TatbestandManuell implements Tatbestand, Invalidator {

	/**
	 * Null means the user has not decided yet. The result getters then throw a fresh exception
	 * instead of returning.
	 */
	private Rechtsfolge nutzerwahl = null;
	private String nutzerbegründung = "";
	
	/**
	 * Bei einer Invalidierung wird die Nutzerauswahl nicht einfach verworfen.
	 * Stattdessen wird sie sich vorher in diesen beiden Variablen gemerkt.
	 * Die anschließend erzeugte Exception bietet dem Nutzer die vorherige Eingabe als Entwurf an.
	 */
	private Rechtsfolge nutzerwahlVorInvalidierung = null;
	private String nutzerbegründungVorInvalidierung = "";

	public TatbestandManuell() {
		super();
	}

	@Override
	public final Rechtsfolge getRechtsfolge() throws EingabeFehltException {
		if (nutzerwahl != null)
			return nutzerwahl;
		else
			throw newNutzerauswahlException();
	}

	@Override
	public abstract String getObersatz();
	
	@Override
	public abstract String getDefinition();

	@Override
	public String getSubsumption(Sprachstil sprachstil) throws EingabeFehltException {
		if (nutzerwahl != null)
			return nutzerbegründung;
		else
			throw newNutzerauswahlException();
	}

	@Override
	public String getErgebnissatz() throws EingabeFehltException {
		if (nutzerwahl != null)
			return getErgebnissatz(nutzerwahl);
		else
			throw newNutzerauswahlException();
	}
	
	protected EingabeFehltException newNutzerauswahlException() {
		// The listener writes the client's answer back into this instance, after which the getters
		// return it.
		SubsumptionFehltExceptionResultListener resultListener = new SubsumptionFehltExceptionResultListener() {
			
			@Override
			public void onResultSet(String subsumption, Rechtsfolge programmergebnis) {
				setNutzerauswahl(subsumption, programmergebnis);
			}
		};
		
		
		// The earlier input is offered as a draft only while no current choice exists.
		if (nutzerwahl == null && nutzerwahlVorInvalidierung != null) {
			return new SubsumptionFehltException(getObersatz(), getDefinition(), "vor Sachverhaltsänderung von Ihnen eingegeben: " + nutzerbegründungVorInvalidierung, nutzerwahlVorInvalidierung, resultListener);
		} else {
			return new SubsumptionFehltException(getObersatz(), getDefinition(), getErgebnisClass(), resultListener);
		}
	}
	
	@Override
	public List<EingabeFehltException> previewExceptions() {
		if (nutzerwahl == null) {
			return Arrays.asList(newNutzerauswahlException());
		} else {
			return new ArrayList<EingabeFehltException>();
		}
	}
	
	/**
	 * Setzt die vom Nutzer gewählte Rechtsfolge samt Begründung.
	 */
	protected void setNutzerauswahl(String subsumption, Rechtsfolge programmergebnis) {
		this.nutzerwahl = programmergebnis;
		this.nutzerbegründung = subsumption;
	}
	
	/**
	 * @param rechtsfolge Rechtsfolge, zu dem der Tatbestand hier führen mag.
	 * @return Ergebnissatz für diesen Tatbestand und diesen Sachverhalt für eine konkrete Rechtsfolge.
	 */
	protected abstract String getErgebnissatz(Rechtsfolge rechtsfolge);
	
	protected abstract Class<? extends Rechtsfolge> getErgebnisClass();
	
	@Override
	public String toString() {
		try {
			// While undecided, only the name is shown.
			return getBezeichnung() + ": " + getRechtsfolge();
		} catch (EingabeFehltException e) {
			return getBezeichnung();
		}
	}

	@Override
	public void setSachverhalt(Sachverhalt sachverhalt) {
		// The new Sachverhalt itself is not stored. It only discards the user's decision.
		invalidate();
	}

	@Override
	public void invalidate() {
		// Save first, since setNutzerauswahl below overwrites both fields. Without a choice the
		// earlier draft is kept.
		if (nutzerwahl != null) {
			this.nutzerwahlVorInvalidierung = nutzerwahl;
			this.nutzerbegründungVorInvalidierung = nutzerbegründung;
		}
		// Resets to the undecided state: empty reasoning, no Rechtsfolge.
		setNutzerauswahl("", null);
	}

}
