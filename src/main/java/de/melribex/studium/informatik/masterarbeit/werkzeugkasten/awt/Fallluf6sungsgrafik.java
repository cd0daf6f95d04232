/*
 * Lays out a tree of solution nodes as rows of a GridBagLayout panel, one row per text or
 * component, indented by column. insertFalllösung(Fallluf6sung) picks an overload by runtime type,
 * and stage-like nodes add their obersatz and definition lines. They then move c.gridx one column
 * right and push a level onto ebenenverlauf while recursing into nested elements, and undo both
 * before the result line. insertLine fills every column left of c.gridx with a narrow filler panel
 * coloured from that stack, so the coloured bars on the left show the nesting. The creator hash
 * code of each Fallluf6sungStufe rendered is remembered, so a repeat of it only adds its result
 * sentence with " (s. o.)"; removeAll forgets these codes.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.steuerelemente.Fonts;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sung;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sungHilfsgutachtenmarker;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sungMeinungsstreit;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sungStufe;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sungText;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class Fallluf6sungsgrafik extends Panel {
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by every insert call: gridx is the current indentation column and gridy the last row
	 * used; insertLine raises gridy before adding, so the first line lands in row 1.
	 */
	private GridBagConstraints c = new GridBagConstraints();
	/**
	 * insertLine reads elementAt(i) for each column i below c.gridx, so this stack must hold at
	 * least c.gridx entries; every gridx++ is paired with a push and every gridx-- with a pop to
	 * keep them in step.
	 */
	private Stack<Ebene> ebenenverlauf = new Stack<Fallluf6sungsgrafik.Ebene>();
	/**
	 * Filled only by the Fallluf6sungStufe overload; contains is a linear search of this list.
	 */
	private List<Integer> bekannteFalllösungsobjekte = new LinkedList<Integer>();

	public Fallluf6sungsgrafik(Fallluf6sung l) {
		setLayout(new GridBagLayout());

		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = GridBagConstraints.REMAINDER; // end row
		c.fill = GridBagConstraints.HORIZONTAL;

		// The static type here is Fallluf6sung, so the call goes through the type switch.
		this.insertFalllösung(l);
	}

	protected void insertFalllösung(Fallluf6sungStufe l) {
		// Equality is by creator hash code only, so two distinct nodes that report the same code
		// are treated as one, and the second shows only its result line.
		if (!bekannteFalllösungsobjekte.contains(l.getCreatorHashCode())) {
			//neue Hasscodes in eine Liste aufnehmen, damit auffällt, wenn es zu einer Wiederholunge einer Logischeneinheit kommt
			bekannteFalllösungsobjekte.add(l.getCreatorHashCode());
			
			// A line is skipped when its text is empty or still equals the default placeholder;
			// the same test guards definition and result.
			if (!l.obersatz.equals(Fallluf6sung.DEFAULT_OBERSATZ) && l.obersatz.length() > 0) {
				insertLine(l.obersatz, Ebene.Obersatz);
			}
			if (!l.definition.equals(Fallluf6sung.DEFAULT_DEFINITION) && l.definition.length() > 0) {
				insertLine(l.definition, Ebene.Definition);
			}
			// Nested elements start one column right, and the pushed Subsumption level colours
			// their filler bars and lets text nodes step back left.
			c.gridx++;
			ebenenverlauf.push(Ebene.Subsumption);
			for (Fallluf6sung verschachteltesElement : l.subsumption) {
				insertFalllösung(verschachteltesElement);
			}
			c.gridx--;
			ebenenverlauf.pop();
			
			if (!l.ergebnissatz.equals(Fallluf6sung.DEFAULT_ERGEBNISSATZ) && l.ergebnissatz.length() > 0) {
				insertLine(l.ergebnissatz, Ebene.Ergebnis);
			}
		}else{
			// Ergebnissatz trotzdem einsetzen
			if (!l.ergebnissatz.equals(Fallluf6sung.DEFAULT_ERGEBNISSATZ) && l.ergebnissatz.length() > 0) {
				// Only the final "." is replaced, e.g. "A ist erfüllt." becomes "A ist erfüllt (s. o.).".
				insertLine(l.ergebnissatz.replaceFirst("\\.$", " (s. o.)."), Ebene.Ergebnis);
			}
		}
	}

	protected void insertFalllösung(Fallluf6sungText l) {
		//innerhalb einer Subsumption eine Spalte weiter links beginnen
		if (ebenenverlauf.size() > 0 && ebenenverlauf.peek() == Ebene.Subsumption) {
			c.gridx--;
		}
		insertLine(l.subsumption, Ebene.Subsumption);
		// The stack is unchanged by insertLine, so this check matches the one above and restores
		// gridx for the next sibling.
		if (ebenenverlauf.size() > 0 && ebenenverlauf.peek() == Ebene.Subsumption) {
			c.gridx++;
		}
	}

	/**
	 * The marker's own content is not read; every marker shows the same fixed label.
	 */
	protected void insertFalllösung(Fallluf6sungHilfsgutachtenmarker l) {
		insertLine("Hilfsgutachten", Ebene.Hilfsgutachtenmarker);
	}

	protected void insertFalllösung(Fallluf6sungMeinungsstreit l) {
		if (!l.gesamtobersatz.equals(Fallluf6sung.DEFAULT_OBERSATZ) && l.gesamtobersatz.length() > 0) {
			insertLine(l.gesamtobersatz, Ebene.Obersatz);
		}
		if (l.allgemeingültigerDefinitionsteil != null && !l.allgemeingültigerDefinitionsteil.equals("") && l.allgemeingültigerDefinitionsteil.length() > 0) {
			insertLine(l.allgemeingültigerDefinitionsteil, Ebene.Definition);
		}

		// Definition is pushed instead of Subsumption, so the views get Definition-coloured bars
		// and nested text nodes are not shifted left.
		c.gridx++;
		ebenenverlauf.push(Ebene.Definition);
		for (Fallluf6sung ansicht : l.lösungen) {
			insertFalllösung(ansicht);
		}
		c.gridx--;
		ebenenverlauf.pop();

		if (!l.streitentscheid.equals(Fallluf6sung.DEFAULT_STREITENTSCHEID) && l.streitentscheid.length() > 0) {
			insertLine(l.streitentscheid, Ebene.Definition);
		}
		if (!l.gesamtergebnissatz.equals(Fallluf6sung.DEFAULT_ERGEBNISSATZ) && l.gesamtergebnissatz.length() > 0) {
			insertLine(l.gesamtergebnissatz, Ebene.Ergebnis);
		}
	}

	/**
	 * Here the parts are components and null means absent; unlike Fallluf6sungStufe there is no
	 * repeat check.
	 */
	protected void insertFalllösung(Fallluf6sungAWTStufe l) {
		if (l.obersatz != null) {
			insertLine(l.obersatz, Ebene.Obersatz);
		}
		if (l.definition != null) {
			insertLine(l.definition, Ebene.Definition);
		}

		c.gridx++;
		ebenenverlauf.push(Ebene.Subsumption);
		for (Fallluf6sung verschachteltesElement : l.subsumption) {
			insertFalllösung(verschachteltesElement);
		}
		c.gridx--;
		ebenenverlauf.pop();

		if (l.ergebnissatz != null) {
			insertLine(l.ergebnissatz, Ebene.Ergebnis);
		}
	}

	protected void insertFalllösung(Fallluf6sungAWTComponent l) {
		//innerhalb einer Subsumption eine Spalte weiter links beginnen
		if (ebenenverlauf.size() > 0 && ebenenverlauf.peek() == Ebene.Subsumption) {
			c.gridx--;
		}
		insertLine(l.subsumption, Ebene.Subsumption);
		if (ebenenverlauf.size() > 0 && ebenenverlauf.peek() == Ebene.Subsumption) {
			c.gridx++;
		}
	}

	/**
	 * A node of any type not listed here adds nothing.
	 */
	protected void insertFalllösung(Fallluf6sung l) {
		//unpolymorphe Weiche nach dem konkreten Typ
		if (l instanceof Fallluf6sungStufe) {
			insertFalllösung((Fallluf6sungStufe) l);
		} else if (l instanceof Fallluf6sungText) {
			insertFalllösung((Fallluf6sungText) l);
		} else if (l instanceof Fallluf6sungMeinungsstreit) {
			insertFalllösung((Fallluf6sungMeinungsstreit) l);
		} else if (l instanceof Fallluf6sungHilfsgutachtenmarker) {
			insertFalllösung((Fallluf6sungHilfsgutachtenmarker) l);
		} else if (l instanceof Fallluf6sungAWTStufe) {
			insertFalllösung((Fallluf6sungAWTStufe) l);
		} else if (l instanceof Fallluf6sungAWTComponent) {
			insertFalllösung((Fallluf6sungAWTComponent) l);
		}
	}

	/**
	 * Example: c.gridx 2 with stack [Subsumption, Subsumption] adds two purple fillers in columns
	 * 0 and 1, then l in column 2 spanning the rest of the row.
	 */
	protected void insertLine(Component l, Ebene style) {
		c.gridy++;

		for (int i = 0; i < c.gridx; i++) {
			GridBagConstraints tempConstraints = new GridBagConstraints();
			tempConstraints.gridy = c.gridy;
			tempConstraints.gridx = i;
			tempConstraints.gridwidth = 1;
			tempConstraints.fill = GridBagConstraints.BOTH;
			Panel p = new Panel();
			// Zero height lets the BOTH fill stretch the filler to the row's height.
			p.setPreferredSize(new Dimension(10, 0));
			p.setBackground(getEbenenColor(ebenenverlauf.elementAt(i)));
			add(p, tempConstraints);
		}

		l.setBackground(getEbenenColor(style));
		add(l, c);

	}

	protected void insertLine(String text, Ebene style) {
		// Wrap width shrinks by 5 per column, e.g. at gridx 2 it is STANDARDBREITE - 10.
		Label l = new WrapLabel(text, WrapLabel.STANDARDBREITE - 5 * c.gridx);
		l.setFont(Fonts.Textkörper(12));
		l.setBackground(getEbenenColor(style));
		insertLine(l, style);
	}

	protected Color getEbenenColor(Ebene style) {
		switch (style) {
		case Obersatz:
			return new Color(155, 187, 89);// Grün
		case Definition:
			return new Color(75, 172, 198);// Türkis
		case Subsumption:
			return new Color(128, 100, 162);// Lila
		case Ergebnis:
			return new Color(247, 150, 70);// Orange
		case Sachverhalt:
			return Color.WHITE;
		case Hilfsgutachtenmarker:
			return new Color(200, 200, 200);// Grau
		case Programmfehler:
			return new Color(192, 80, 77);// Rot
		}
		return Color.WHITE;
	}
	
	@Override
	public void removeAll(){
		super.removeAll();
		bekannteFalllösungsobjekte = new LinkedList<Integer>();
	}

	/**
	 * Each level also serves as the colour key for getEbenenColor.
	 */
	protected enum Ebene {
		Obersatz, Definition, Subsumption, Ergebnis, Sachverhalt, Hilfsgutachtenmarker, Programmfehler
	}
}
