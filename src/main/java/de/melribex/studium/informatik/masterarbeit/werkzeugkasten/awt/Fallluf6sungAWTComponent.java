package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sung;

import java.awt.Component;

/**
 * AWT-Gegenstück zu Fallluf6sungText: eine Subsumption, die als Komponente dargestellt wird.
 */
public class Fallluf6sungAWTComponent extends Fallluf6sung {

	public Component subsumption;

	public Fallluf6sungAWTComponent(Component subsumption) {
		this.subsumption = subsumption;
	}
}
