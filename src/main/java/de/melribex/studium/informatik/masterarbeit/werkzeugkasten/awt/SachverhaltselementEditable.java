/*
 * A Sachverhaltselement that supplies an editor panel; Editor's constructor calls aktualisieren,
 * so a subclass's version runs before that subclass's field initializers.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sachverhaltselement;

import java.awt.Panel;

public interface SachverhaltselementEditable extends Sachverhaltselement {
	 Editor getEditor();
	 abstract class Editor extends Panel{
		private static final long serialVersionUID = 1L;
		public Editor() {
			aktualisieren();
		}
		public abstract void aktualisieren();
	}
}
