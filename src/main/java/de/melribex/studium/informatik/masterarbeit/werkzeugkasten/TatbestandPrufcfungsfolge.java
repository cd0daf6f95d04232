package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException.Auswahlmuf6glichkeit;

/**
 * In einer Prüfungsfolge werden mehrere Tatbestände zu einem neuen zusammengefasst
 * 
 * Die Rechtsfolge aller Prüfungspunkte wird untersucht,
 * jeweils mit der Anmerkung über die erwartete Rechtsfolge.
 */
public abstract class TatbestandPrufcfungsfolge implements Tatbestand, Iterable<Prufcfungsfolgenelement>, Invalidator {
	/**
	 * Order matters: the iterator checks dependencies and strategy choices against the elements
	 * before the current one. Filled only through addPrüfungspunkt during prüfungsfolgeFestlegen.
	 */
	private List<Prufcfungsfolgenelement> prüfungspunkte = new LinkedList<Prufcfungsfolgenelement>();
	private boolean prüfungsfolgeFestgelegt = false;
	
	@Override
	public final Iterator<Prufcfungsfolgenelement> iterator() {
		// Setup runs lazily and at most once. setSachverhalt and invalidate guard the same flag,
		// so whichever runs first fills the list.
		if (!prüfungsfolgeFestgelegt) {
			prüfungsfolgeFestlegen();
			prüfungsfolgeFestgelegt = true;
		}
		return  new Iterator<Prufcfungsfolgenelement>() {
			private int zeiger = 0;
			// A dependent element is reached only if every element before the pointer is finished
			// and has its expected legal consequence. A missing input counts as failure here.
			boolean vorherigePrüfungenErfolgreichAbgeschlossen() {
				for (int i = 0;i<zeiger;i++) { // Alle bisherigen durchschauen
					if (!prüfungspunkte.get(i).isPrüfungAbgeschlossen()) {
						return false; // bei denen die Prüfung noch nicht abgeschlossen ist
					}
					try {
						if (!prüfungspunkte.get(i).isErwarteteRechtsfolge()) {
							return false; // und die nicht der erwarteten Rechtsfolge entsprechen
						}
					} catch (EingabeFehltException e) {
						return false; // oder bei denen noch eine Eingabe fehlt
					}
				}
				return true; // alle bisherigen haben geklappt
			}
			@Override
			public boolean hasNext() {
				// Right after a TatbestandStrategiewahl, only a result that is GenauePrüfung or
				// not an Auswahlmuf6glichkeit continues. In that case the next element is returned
				// without the dependency check below. Any other choice, or missing input, ends the
				// sequence.
				if (zeiger - 1 >= 0 && zeiger - 1 < prüfungspunkte.size()) { // Gibt es ein vorheriges Element?
					Tatbestand letzterTatbestand = prüfungspunkte.get(zeiger-1).tatbestand;
					if (letzterTatbestand instanceof TatbestandStrategiewahl) { // Strategiewahl?
						try {
							if (!(letzterTatbestand.getRechtsfolge() instanceof Auswahlmuf6glichkeit) ||
									letzterTatbestand.getRechtsfolge() == Auswahlmuf6glichkeit.GenauePrüfung) { // Gesteigerte Prüfung erforderlich?
								return zeiger < prüfungspunkte.size(); // hier gehts weiter, sofern noch Elemente folgen
							} else {
								return false; // hier abbrechen
							}
						} catch (EingabeFehltException e) {
							return false; // auch hier abbrechen
						}
					}
				}
				while (zeiger < prüfungspunkte.size()) { // Prüfung nicht zu Ende?
					if (prüfungspunkte.get(zeiger).isAbhängigVonVorelement()) { // Von vorherigem abhängig?
						if (vorherigePrüfungenErfolgreichAbgeschlossen()) { // wurde erfolgreich abgeschlossen?
							return true; // Dann geht es hier weiter
						}
						// Skipped elements are never yielded and the pointer does not move back,
						// so repeated hasNext calls stay on the same element.
						zeiger++; // hier nicht, mal gucken ob der nächste da reicht
						continue; // Mit nächstem Durchgang darauf testen
					}
					return true; // Nicht von vorherigen Prüfungen abhängiges Element
				}
				return false; // Ende erreicht
			}
			
			@Override
			public Prufcfungsfolgenelement next() {
				// Calling hasNext here applies the skipping even when the caller never called
				// hasNext itself.
				if (hasNext()) { // Gibt's noch was?
					Prufcfungsfolgenelement toreturn = prüfungspunkte.get(zeiger);
					zeiger++;
					return toreturn;
				}
				throw new NoSuchElementException();
			}
		};
	}
	/**
	 * wird vor der ersten Nutzung des Tatbestandes genau ein Mal aufgerufen und legt die
	 * Prüfungspunkte fest.
	 */
	protected abstract void prüfungsfolgeFestlegen();
	
	protected final void addPrüfungspunkt(Prufcfungsfolgenelement prüfungspunkt) {
		prüfungspunkte.add(prüfungspunkt); // Element hinzufügen
	}
	/**
	 * The shorter overloads default to expecting Wahr and to no dependency on earlier elements.
	 */
	protected final void addPrüfungspunkt(Tatbestand tatbestand, Rechtsfolge erwarteteRechtsfolge, Boolean abhängigVonVorelement) {
		prüfungspunkte.add(new Prufcfungsfolgenelement(tatbestand, erwarteteRechtsfolge, abhängigVonVorelement));
	}
	protected final void addPrüfungspunkt(Tatbestand tatbestand, Rechtsfolge erwarteteRechtsfolge) {
		addPrüfungspunkt(tatbestand, erwarteteRechtsfolge, false);
	}
	protected final void addPrüfungspunkt(Tatbestand tatbestand, Boolean abhängigVonVorelement) {
		addPrüfungspunkt(tatbestand, RechtsfolgeWahrheitswert.Wahr, abhängigVonVorelement);
	}
	protected final void addPrüfungspunkt(Tatbestand tatbestand) {
		addPrüfungspunkt(tatbestand, RechtsfolgeWahrheitswert.Wahr, false);
	}
	
	@Override
	public String getSubsumption(Sprachstil sprachstil) throws EingabeFehltException {
		// Iterates the filtered sequence, so skipped elements produce no text. Every part ends
		// with the platform line separator, including the last.
		String toreturn = ""; // Nun wird die Subsumption zusammengesetzt
		for (Tatbestand tatbestand : this) {
			switch (sprachstil) {
			case Urteil:
				toreturn += tatbestand.getUrteil() + System.lineSeparator();
				break;
			default:
				toreturn += tatbestand.getGutachten() + System.lineSeparator();
				break;
			}
		}
		return toreturn;
	}
	
	/**
	 * Die Rechtsfolge, die bei erfolgreicher Prüfung eintritt
	 */
	protected abstract Rechtsfolge getRechtsfolgePositiv();
	
	/** Die sonstige Rechtsfolge, die nicht der erwarteten entpricht */
	protected abstract Rechtsfolge getRechtsfolgeNegativ();
	
	protected abstract String getErgebnissatzPositiv() throws EingabeFehltException;
	protected abstract String getErgebnissatzNegativ() throws EingabeFehltException;
	
	/** Wählt den positiven oder negativen Ergebnissatz, je nachdem, ob die positive Rechtsfolge vorliegt
	 */
	@Override
	public final String getErgebnissatz() throws EingabeFehltException {
		if (getRechtsfolgePositiv().equals(getRechtsfolge())) { // Erwartete Rechtsfolge erreicht?
			return getErgebnissatzPositiv();
		} else {
			return getErgebnissatzNegativ();
		}
	}
	
	@Override
	public abstract Rechtsfolge getRechtsfolge() throws EingabeFehltException;
	
	@Override
	public final Fallluf6sung getFalllösung() throws EingabeFehltException {
		Fallluf6sungStufe toreturn = new Fallluf6sungStufe();
		toreturn.obersatz = getObersatz();
		toreturn.definition = getDefinition();
		List<Fallluf6sung> subsumption = new LinkedList<Fallluf6sung>();
		// Once an element decides the whole result, the next element gets a Hilfsgutachtenmarker
		// placed before it. For AND this is a failing element, for OR a successful one.
		boolean hastoaddHilfsgutachtenmarker = false; // Anfangs nicht
		for (Prufcfungsfolgenelement tatbestand : this) { // Jeden Tatbestand durchlaufen:
			if (hastoaddHilfsgutachtenmarker) { // Ist der Hilfsgutachtenmarker zu setzen?
				subsumption.add(new Fallluf6sungHilfsgutachtenmarker()); // Setze diesen vorher,
				hastoaddHilfsgutachtenmarker = false; // aber nur einmal
			}
			Fallluf6sung dieseSubsumption = tatbestand.getFalllösung();
			// Ersetzt den Prüfungspunkt an seiner Stelle unter Beibehaltung seiner Einstellungen
			dieseSubsumption.setAustauscher(new Tatbestandsaustauscher() {
				@Override
				public void überschreibeTatbestand(final Tatbestand neuePrüfung) {
					prüfungspunkte.set(prüfungspunkte.indexOf(tatbestand), new Prufcfungsfolgenelement(neuePrüfung, tatbestand.getErwarteteRechtsfolge(), tatbestand.isAbhängigVonVorelement()));
				}
			});
			subsumption.add(dieseSubsumption); // Dann hinzufügen
			if (!tatbestand.isErwarteteRechtsfolge() && !isEinzelelementReicht()) {
				if (hasHilfsgutachtenmarker()) {
					hastoaddHilfsgutachtenmarker = true; // Da jetzt Hilfsgutachtenmarker, in der nächsten Runde setzen
				}
			}
			if (tatbestand.isErwarteteRechtsfolge() && isEinzelelementReicht()) {
				if (hasHilfsgutachtenmarker()) {
					hastoaddHilfsgutachtenmarker = true;
				}
			}
		}
		toreturn.subsumption = subsumption.toArray(toreturn.subsumption);
		toreturn.ergebnissatz = getErgebnissatz();
		toreturn.setCreatorHashCode(hashCode());
		return toreturn;
	}
	
	/** Gibt an, ob schon die Erfüllung eines einzelnen Elements genügt, um die gesamte Rechtsfolge
	 * herbeizuführen (hier mit true kennzeichnen)
	 */
	protected boolean isEinzelelementReicht() {
		return false;
	}
	
	/** Gibt an, ob Hilfsgutachtenmarker gesetzt werden sollen
	 */
	protected boolean hasHilfsgutachtenmarker() {
		return true;
	}
	
	@Override
	public final List<EingabeFehltException> previewExceptions() {
		List<EingabeFehltException> toreturn = new LinkedList<EingabeFehltException>();
		for (Tatbestand tatbestand : this) {
			for (EingabeFehltException e : tatbestand.previewExceptions()) {
				// Drops duplicates by equals and keeps the order in which errors first appear.
				if (toreturn.contains(e)) {
					continue;
				}
				toreturn.add(e);
			}
		}
		return toreturn;
	}
	/**
	 * Wie viele Prüfungspunkte sind hier untergebracht
	 */
	public int getAnzahlPrüfungspunkte() {
		return prüfungspunkte.size();
	}
	
	@Override
	public String toString() {
		try {
			// Without complete input only the name is shown, so toString never throws
			// EingabeFehltException.
			return getBezeichnung() + ": " + getRechtsfolge();
		} catch (EingabeFehltException e) {
			return getBezeichnung();
		}
	}
	
	@Override
	public void setSachverhalt(Sachverhalt sachverhalt) {
		if (!prüfungsfolgeFestgelegt) {
			prüfungsfolgeFestlegen(); // Stellt sicher, dass die Prüfungsfolge festgelegt ist
			prüfungsfolgeFestgelegt = true;
		}
		for (Prufcfungsfolgenelement prüfungspunkt : prüfungspunkte) { // Elemente
			prüfungspunkt.setSachverhalt(sachverhalt); // per se nach unten durchreichen
		}
	}
	
	@Override
	public void invalidate() {
		if (!prüfungsfolgeFestgelegt) {
			prüfungsfolgeFestlegen(); // Stellt sicher, dass die Prüfungsfolge festgelegt ist
			prüfungsfolgeFestgelegt = true;
		}
		for (Prufcfungsfolgenelement prüfungspunkt : prüfungspunkte) { // Elemente
			prüfungspunkt.invalidate(); // per se nach unten durchreichen
		}
	}
}
