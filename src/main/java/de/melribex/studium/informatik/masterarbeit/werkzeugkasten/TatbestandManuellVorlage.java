package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Wie {@link TatbestandManuell}, bietet dem Nutzer aber einen vom Programm erstellten Entwurf für Subsumtion und Rechtsfolge an.
 * Fehlen für den Entwurf selbst Eingaben, wird die dabei entstehende Exception zurückgegeben.
 *
 */
public abstract class TatbestandManuellVorlage extends TatbestandManuell {
	
	@Override
	protected EingabeFehltException newNutzerauswahlException() {
		SubsumptionFehltExceptionResultListener resultListener = new SubsumptionFehltExceptionResultListener() {
			
			@Override
			public void onResultSet(String subsumption, Rechtsfolge programmergebnis) {
				setNutzerauswahl(subsumption, programmergebnis);
			}
		};
	
		try {
			// A draft is offered only if both a non-empty Subsumtion and a Rechtsfolge exist.
			// Input kept from before invalidation is not used here.
			if (!getSubsumptionsentwurf().equals("") && getRechtsfolgeentwurf() != null) {	
					return new SubsumptionFehltException(getObersatz(), getDefinition(), getSubsumptionsentwurf(), getRechtsfolgeentwurf(), resultListener);
			} else {
				return new SubsumptionFehltException(getObersatz(), getDefinition(), getErgebnisClass(), resultListener);
			}
		} catch (EingabeFehltException e) {
			// Missing inputs for the draft itself are returned instead, so the client asks for
			// them first.
			return e;
		}
	}
	
	protected abstract String getSubsumptionsentwurf() throws EingabeFehltException;
	
	protected abstract Rechtsfolge getRechtsfolgeentwurf() throws EingabeFehltException;
	
	/**
	 * Re-declared abstract, so every subclass must implement these itself and cannot call super
	 * for them.
	 */
	@Override
	public abstract void setSachverhalt(Sachverhalt sachverhalt);

	@Override
	public abstract void invalidate();
}
