package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sung;

import java.awt.Component;

/**
 * AWT-Gegenstück zu Fallluf6sungStufe: Obersatz, Definition und Ergebnissatz sind Komponenten.
 * Nicht gesetzte Teile (null) zeichnet die Fallluf6sungsgrafik nicht.
 */
public class Fallluf6sungAWTStufe extends Fallluf6sung {
	public Component obersatz;
	public Component definition;
	public Fallluf6sung[] subsumption = new Fallluf6sung[] {};
	public Component ergebnissatz;

	/**
	 * Macht die Komponente zum einzigen Teil der Subsumption.
	 */
	public void setSubsumption(Component subsumption) {
		this.subsumption = new Fallluf6sung[] {new Fallluf6sungAWTComponent(subsumption)};
	}
}
