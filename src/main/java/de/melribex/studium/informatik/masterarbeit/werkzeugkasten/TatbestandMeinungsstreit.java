/*
 * Represents a legal question with competing views, each of which is itself a Tatbestand, and
 * derives one result from them. Views are registered lazily through meinungenFestlegen the first
 * time the object is iterated or given a Sachverhalt. If every view reaches the same Rechtsfolge,
 * that shared result is used. Otherwise each result method throws a
 * MeinungsstreitentscheidFehltException, whose listener stores the user's chosen view by index.
 * The definition text joins each view's full Gutachten or Urteil output and appends the decision
 * between them.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class TatbestandMeinungsstreit implements Tatbestand, Iterable<Tatbestand>, Invalidator {

	/**
	 * Insertion order matters: the chooser's index refers to this list, and the decision text
	 * numbers views by their position here, starting at 1.
	 */
	private List<Tatbestand> ansichten = new LinkedList<Tatbestand>();
	/**
	 * Always one element of ansichten, either picked by index or added by the
	 * Tatbestandsaustauscher before being selected.
	 */
	private Tatbestand nutzerwahl = null;
	private String nutzerbegründung = "";
	
	/**
	 * Set after the first meinungenFestlegen call so views are not registered twice; iterator,
	 * setSachverhalt and invalidate all check it.
	 */
	private boolean meinungenFestgelegt = false;
	
	@Override
	public final Iterator<Tatbestand> iterator() {
		if (!meinungenFestgelegt) {
			meinungenFestlegen();
			meinungenFestgelegt = true;
		}
		return ansichten.iterator();
	}
	
	/**
	 * Legt durch Calls zu {@link #addMeinung(Tatbestand)} fest, welche Ansichten es gibt
	 */
	protected abstract void meinungenFestlegen();
	
	/**
	 * Fügt diesem Meinungsstreit eine Ansicht hinzu.
	 */
	protected final void addMeinung(Tatbestand meinung) {
		ansichten.add(meinung);
	}
	
	@Override
	public String getDefinition() throws EingabeFehltException {
		return getDefinition(Sprachstil.Indifferent);
	}
	
	/**
	 *	@return Ein Teil der Definition, welcher von allen Meinungen angewendet wird. Beispielsweise die Grundsätze der Auslegung.
	 */
	public String getAllgemeingültigerDefinitionsteil() {
		return "";
	}
	
	@Override
	public String getDefinition(Sprachstil sprachstil) throws EingabeFehltException {
		String toreturn = "";
		
		// The shared part gets its own line only when it is non-null and non-empty.
		if (getAllgemeingültigerDefinitionsteil() != null && getAllgemeingültigerDefinitionsteil().length() > 0) {
			toreturn = getAllgemeingültigerDefinitionsteil() + System.lineSeparator();
		}
		
		for (Tatbestand tatbestand : this) {
			
			// Indifferent and any other style fall through to the Gutachten form.
			switch(sprachstil) {
				
			case Urteil:
				toreturn += tatbestand.getUrteil() + System.lineSeparator();
				break;
				
			case Indifferent:
			case Gutachten:
			default:
				toreturn += tatbestand.getGutachten() + System.lineSeparator();
				break;
				
			}
				
		}

		// Selbst, wenn es in diesem Streit keine Subsumtion gibt, kommt noch eine Streitentscheidung dazu.
		
		toreturn += getStreitentscheid(sprachstil);
		
		return toreturn;
	}
	
	/**
	 * Ein Meinungsstreit hat keine eigene Subsumtion; die Subsumtionen stehen in den einzelnen Ansichten.
	 */
	@Override
	public String getSubsumption(Sprachstil sprachstil) {
		return "";
	}

	@Override
	public final Rechtsfolge getRechtsfolge() throws EingabeFehltException {
		// isEindeutig iterates first, which registers the views before ansichten is read directly,
		// and it rethrows any view's missing input before the user's choice is consulted.
		if (isEindeutig()) {
			return ansichten.get(0).getRechtsfolge();
		} else if (nutzerwahl != null) {
			return nutzerwahl.getRechtsfolge();
		} else {
			throw newNutzerauswahlException();
		}
	}

	@Override
	public String getErgebnissatz() throws EingabeFehltException {
		// The order differs from getRechtsfolge: a stored choice wins here even when all views
		// agree.
		if (nutzerwahl != null) {
			return nutzerwahl.getErgebnissatz();
		} else if (isEindeutig()) {
			return ansichten.get(0).getErgebnissatz();
		} else {
			throw newNutzerauswahlException();
		}
	}
	
	private final MeinungsstreitentscheidFehltException newNutzerauswahlException() {
		List<String> definitionen = new ArrayList<String>();
		// Definitions are collected in iteration order, so a list index returned by the user maps
		// straight back to ansichten in setNutzerauswahl.
		for (Tatbestand ansicht : this) {
			try {
				definitionen.add(ansicht.getDefinition());
			} catch (EingabeFehltException e) {
				definitionen.add("Die Definition dieser Ansicht erfordert weitere Informationen und kann daher nicht in der Vorschau präsentiert werden.");
			}
		}
		return new MeinungsstreitentscheidFehltException(getObersatz(), definitionen, true, new MeinungsstreitentscheidFehltExceptionResultListener() {
			
			@Override
			public void onResultSet(int definitionsindex, String begründung) {
				setNutzerauswahl(definitionsindex, begründung);
			}
		});
	}
	
	protected final void setNutzerauswahl(int definitionsindex, String begründung) {
		// An index outside the list makes List.get throw IndexOutOfBoundsException.
		this.nutzerwahl = ansichten.get(definitionsindex);
		this.nutzerbegründung = begründung;
	}

	@Override
	public abstract String getObersatz();
	
	/**
	 * @return Ob alle Ansichten von {@link #iterator()} zur selben Rechtsfolge gelangen. Benötigt eine Ansicht noch Eingaben, wird deren Exception weitergeworfen.
	 */
	public final boolean isEindeutig() throws EingabeFehltException {
		// With results A, A, B the loop returns false at the third view; with zero or one view it
		// returns true.
		Rechtsfolge letzteRechtsfolge = null;
		for (Tatbestand ansicht : this) {
			Rechtsfolge aktuelleRechtsfolge = ansicht.getRechtsfolge();
			if (letzteRechtsfolge == null) {
				letzteRechtsfolge = aktuelleRechtsfolge;
			} else if (!letzteRechtsfolge.equals(aktuelleRechtsfolge)) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final Fallluf6sung getFalllösung() throws EingabeFehltException {
		return getFalllösung(Sprachstil.Indifferent);
	}

	public final Fallluf6sung getFalllösung(Sprachstil sprachstil) throws EingabeFehltException {
		Fallluf6sungMeinungsstreit toreturn = new Fallluf6sungMeinungsstreit();

		toreturn.gesamtobersatz = getObersatz();
		toreturn.allgemeingültigerDefinitionsteil = getAllgemeingültigerDefinitionsteil();
		
		List<Fallluf6sung> ansichten = new LinkedList<Fallluf6sung>();
		for (Tatbestand ansicht : this) {
			ansichten.add(ansicht.getFalllösung());
		}
		// toArray fills the existing array if it is long enough, otherwise it creates a new array
		// of the same type.
		toreturn.lösungen = ansichten.toArray(toreturn.lösungen);
		
		toreturn.streitentscheid = getStreitentscheid(sprachstil);
		
		// Throws when the views disagree and no choice exists, so the whole solution cannot be
		// built yet.
		toreturn.gesamtergebnissatz = getErgebnissatz();
		
		toreturn.setAustauscher(new Tatbestandsaustauscher() {
			
			@Override
			public void überschreibeTatbestand(Tatbestand neuePrüfung) {
				// The replacement becomes the last view and is selected, so the decision text
				// numbers it after all earlier views.
				addMeinung(neuePrüfung);
				nutzerwahl = neuePrüfung;
			}
		});
		
		toreturn.setCreatorHashCode(hashCode());
		
		return toreturn;
	}
	
	public final String getStreitentscheid(Sprachstil sprachstil) throws EingabeFehltException {
		
		if (isEindeutig()) {
			switch (sprachstil) {
			
			case Urteil:
				return "Die strittige Rechtsfrage braucht hier nicht entschieden zu werden, da vorliegend alle Ansichten zum selben Ergebnis gelangen.";
				
			case Gutachten:
			case Indifferent:
			default:
				return "Alle Ansichten kommen vorliegend zum selben Ergebnis, sodass ein Streitentscheid entbehrlich ist.";
			}
		} else if (nutzerwahl != null) {
			String alsoadd = "";
			// For example, with the second view chosen, Gutachten style and a non-empty reason,
			// the result is the reason, a line break, then "Von den dargestellten Ansichten ist
			// also die 2. Ansicht zutreffend."
			if (sprachstil == Sprachstil.Gutachten && !"".equals(nutzerbegründung)) {
				alsoadd = " also";
			}
			String streitentscheid = "Von den dargestellten Ansichten ist"+ alsoadd + " die " + (ansichten.indexOf(nutzerwahl) + 1) + ". Ansicht zutreffend.";
			
			String zeilentrennerFürBegründung = "";
			if (!"".equals(nutzerbegründung)) {
				zeilentrennerFürBegründung = System.lineSeparator();
			}
			
			// Urteil puts the verdict first and the reasoning after it; the other styles reverse
			// that order.
			switch (sprachstil) {
			
			case Urteil:
				return streitentscheid + zeilentrennerFürBegründung + nutzerbegründung;
				
			case Gutachten:
			case Indifferent:
			default:
				return nutzerbegründung + zeilentrennerFürBegründung + streitentscheid;
			}
		} else {
			throw newNutzerauswahlException();
		}
	}
	
	@Override
	public final List<EingabeFehltException> previewExceptions() {
		List<EingabeFehltException> toreturn = new LinkedList<EingabeFehltException>();
		
		// If a view still lacks input, eindeutig stays false, so the decision request is added as
		// well when no choice exists.
		boolean eindeutig = false;
		try {
			if (isEindeutig()) {
				eindeutig = true;
			}
		} catch (EingabeFehltException e) {
			// Fehlende Eingaben der Ansichten werden unten ohnehin gesammelt.
		}
		
		for (Tatbestand tatbestand : this) {
			for (EingabeFehltException e : tatbestand.previewExceptions()) { 
		
				// Duplicates are detected with equals, so the same request from several views is
				// listed only once.
				if (!toreturn.contains(e)) {
					toreturn.add(e);
				}
				
			}
		}
		
		if (nutzerwahl == null && !eindeutig) {
			toreturn.add(newNutzerauswahlException());
		}
		
		return toreturn;
	}

	@Override
	public String toString() {
		try {
			return getBezeichnung() + ": " + getRechtsfolge();
		} catch (EingabeFehltException e) {
			return getBezeichnung();
		}
	}

	@Override
	public void setSachverhalt(Sachverhalt sachverhalt) {
		if (!meinungenFestgelegt) {
			meinungenFestlegen();
			meinungenFestgelegt = true;
		}
		
		for (Tatbestand ansicht : ansichten) {
			ansicht.setSachverhalt(sachverhalt);
		}
	}

	@Override
	public void invalidate() {
		if (!meinungenFestgelegt) {
			meinungenFestlegen();
			meinungenFestgelegt = true;
		}
		
		for (Tatbestand ansicht : ansichten) {
			// Only views that implement Invalidator are reset. The chosen view and its reason stay
			// as they are.
			if (ansicht instanceof Invalidator) {
				((Invalidator) ansicht).invalidate();
			}
		}
	}
}
