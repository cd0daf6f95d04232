package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.util.LinkedList;
import java.util.List;

/**
 * Die Lösung eines abzuprüfenden Tatbestands.
 * Manchmal ist es nötig, das zugehörige Rechtsproblem nutzerinteraktiv zu lösen. Wann immer das geschieht, werden entsprechende Methoden eine {@link EingabeFehltException} werfen.
 * Diese enthält die Informationen, die zur Lösung des Problems nötig oder erwünscht sind, mit Ausnahme derer, die auf der spezifischen Nutzereingabe beruhen.
 * Bei Erhalt der notwendigen Daten erneuert der aufrufende Client einen Aufruf an die Lösungsmethode.
 *
 */
public interface Tatbestand {
	
	/**
	 * @return Die Rechtsfolge, die sich bei Erfüllung des Tatbestands ergibt.
	 */
	Rechtsfolge getRechtsfolge() throws EingabeFehltException;

	/**
	 * @return Obersatz. Kann erst nach Initialisierung des {@link Sachverhalt}s bzw. der Nutzereingabe im {@link Sachverhalt} benutzt werden.
	 */
	String getObersatz() throws EingabeFehltException;
	
	/**
	 * @return Definition. Enthält noch keine Subsumtion. Kann erst nach Initialisierung des {@link Sachverhalt}s bzw. der Nutzereingabe im {@link Sachverhalt} benutzt werden.
	 */
	String getDefinition() throws EingabeFehltException;
	
	/**
	 * @param sprachstil Der Stil, in der die Definition präsentiert werden soll.
	 * @return Definition. Im Gegensatz zu {@link #getDefinition()} hat diese Methode eine Variable für den später erwünschten Stil.
	 * Daraufhin kann die Implementierung gegebenenfalls bereits bei der Bildung der Definition anderes Vokabular benutzen.
	 * Standardmäßig wird die nicht-Stil-spezifische Alternative benutzt.
	 */
	default String getDefinition(Sprachstil sprachstil) throws EingabeFehltException {
		// The style is ignored here. Implementations that need style-specific wording override
		// this variant.
		return getDefinition();
	}

	/**
	 * @return Subsumtion. Kann erst nach Initialisierung des {@link Sachverhalt}s bzw. der Nutzereingabe im {@link Sachverhalt} benutzt werden.
	 */
	String getSubsumption(Sprachstil sprachstil) throws EingabeFehltException;

	/**
	 * @return Ergebnissatz. Kann erst nach Initialisierung des {@link Sachverhalt}s bzw. der Nutzereingabe im {@link Sachverhalt} benutzt werden.
	 */
	String getErgebnissatz() throws EingabeFehltException;
	
	/**
	 * @param sprachstil Der Stil, in der der Ergebnissatz präsentiert werden soll.
	 * @return Entsprechend des Sprachstils formulierter Ergebnissatz.
	 * Standardmäßig wird die nicht-Stil-spezifische Alternative benutzt.
	 */
	default String getErgebnissatz(Sprachstil sprachstil) throws EingabeFehltException {
		return getErgebnissatz();
	}
	
	/**
	 * @return Obersatz, Definition, Subsumtion und Ergebnissatz im Gutachtenstil, jeweils zeilenweise getrennt.
	 */
	default String getGutachten() throws EingabeFehltException {
		// All four parts are fetched before anything is joined. If an input is missing,
		// EingabeFehltException is thrown and no partial text is returned.
		String toReturn = "";
		
		String obersatz = getObersatz();
		String definition = getDefinition(Sprachstil.Gutachten);
		String subsumption = getSubsumption(Sprachstil.Gutachten);
		String ergebnissatz = getErgebnissatz(Sprachstil.Gutachten);
			
		// Empty parts are skipped so no blank lines appear. Every non-empty part ends with a line
		// separator, the last one included.
		if (obersatz.length() > 0)
			toReturn += obersatz + System.lineSeparator();
		if (definition.length() > 0)
			toReturn += definition + System.lineSeparator();
		if (subsumption.length() > 0)
			toReturn += subsumption + System.lineSeparator();
		if (ergebnissatz.length() > 0)
			toReturn += ergebnissatz + System.lineSeparator();
		
		return toReturn;
	}
	
	/**
	 * @return Ergebnissatz, Definition und Subsumtion im Urteilsstil, ohne Obersatz.
	 */
	default String getUrteil() throws EingabeFehltException {
		// Urteil style leads with the result and leaves out the Obersatz. All parts are still
		// fetched before joining.
		String toReturn = "";
		
		String definition = getDefinition(Sprachstil.Urteil);
		String subsumption = getSubsumption(Sprachstil.Urteil);
		String ergebnissatz = getErgebnissatz(Sprachstil.Urteil);
		
		if (ergebnissatz.length() > 0)
			toReturn += ergebnissatz + System.lineSeparator();
		if (definition.length() > 0)
			toReturn += definition + System.lineSeparator();
		if (subsumption.length() > 0)
			toReturn += subsumption + System.lineSeparator();
		
		return toReturn;
	}
	
	/**
	 * Beinhaltet neben einem menschlich lesbaren Ergebnissatz bzw. Gutachten auch Meta-Informationen für weitere Programme, die das Ergebnis der Aufgabe auf andere Art ansteuern möchten.
	 * @return Völlig abgeschlossene Repräsentation des gefundenen Ergebnisses.
	 */
	default Fallluf6sung getFalllösung() throws EingabeFehltException {
		// Definition and Ergebnissatz use their style-less variants. The Subsumtion uses
		// Sprachstil.Indifferent because it has no style-less form.
		Fallluf6sungStufe toReturn = new Fallluf6sungStufe(
				getObersatz(),
				getDefinition(),
				getSubsumption(Sprachstil.Indifferent),
				getErgebnissatz()
			);
		// The hash code lets this solution be matched back to the instance that created it.
		toReturn.setCreatorHashCode(hashCode());
		return toReturn;
	}

	/**
	 * @return Die bei der Lösung zu erwartenden {@link EingabeFehltException}s, gesammelt in einer {@link List}, etwa für eine Vorschau. Standardmäßig leer.
	 */
	default List<EingabeFehltException> previewExceptions() {
		// A new list is created on every call, so callers may add to it without affecting later
		// calls.
		return new LinkedList<EingabeFehltException>();
	}
	
	/**
	 * @return Eine *relativ kurze* Bezeichnung dieser Rechtsfrage, beispielsweise für den Einsatz in der tabellarischen Auflistung verschiedener Tatbestände oder Ansichten.
	 */
	default String getBezeichnung() {
		// The fallback is the fully qualified class name, package included.
		return this.getClass().getTypeName();
	}
	
	/**
	 * Übergibt dem Tatbestand den zu prüfenden Sachverhalt.
	 * Mehrteilige Tatbestände sollten ihn an ihre Teile delegieren.
	 */
	void setSachverhalt(Sachverhalt sachverhalt);
	
	
	
}
