/*
 * Turns a MeinungsstreitentscheidFehltException into a stage the graphic can render, asking the
 * user to pick a definition. The obersatz is a label, and the definition is a panel holding a
 * choice list, a reasoning text area when the exception expects one, and a save button; there are
 * no nested elements. Saving writes the choice index and reasoning back to the exception, then
 * notifies the listeners registered through addActionListener with this adapter as source.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.steuerelemente.Button;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sung;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.MeinungsstreitentscheidFehltException;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class MeinungsstreitentscheidFehltExceptionFallluf6sungAWTAdapter extends Fallluf6sungAWTStufe {
	private TextArea auswahlbegründungsFeld;
	private Choice nutzerwahl;

	private List<ActionListener> actionEventListener = new ArrayList<ActionListener>();
	
	public MeinungsstreitentscheidFehltExceptionFallluf6sungAWTAdapter(final MeinungsstreitentscheidFehltException e) {
		obersatz = new WrapLabel(e.getObersatz());

		Panel definitionsauswahl = new Panel();
		nutzerwahl = new Choice();
		for (String definition : e.getDefinitionsauswahl()) {
			nutzerwahl.add(definition);
		}
		definitionsauswahl.add(nutzerwahl);
		// Always created so getText works even when the area is not shown; its text is then "".
		auswahlbegründungsFeld = new TextArea("", 2, 100);
		if (e.isBegründungsverwertungserwartung()) {
			definitionsauswahl.add(auswahlbegründungsFeld);
		}

		Button speicherbutton = new Button("speichern");
		speicherbutton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				if (nutzerwahl.getSelectedIndex() != -1) {
					// indexOf returns the first match, so with options ["A", "B", "A"] choosing
					// the third still stores index 0.
					e.setResult(e.getDefinitionsauswahl().indexOf(nutzerwahl.getSelectedItem()), auswahlbegründungsFeld.getText());
					for (ActionListener l : actionEventListener) {
						l.actionPerformed(new ActionEvent(MeinungsstreitentscheidFehltExceptionFallluf6sungAWTAdapter.this, ActionEvent.ACTION_PERFORMED, "speichern"));
					}
				} else {
					JOptionPane.showMessageDialog(null, "Sie haben keine Definition ausgewählt.", "Eingabefehler", JOptionPane.WARNING_MESSAGE);
				}
			}
		});
		definitionsauswahl.add(speicherbutton);
		definitionsauswahl.setPreferredSize(new Dimension(630, 110));
		definition = definitionsauswahl;
		// An empty array makes the graphic's nested loop add no lines.
		subsumption = new Fallluf6sung[] {};
	}
	
	/**
	 * Listeners run in registration order and only after a successful save.
	 */
	public void addActionListener(ActionListener l){
		actionEventListener.add(l);
	}

}
