/*
 * Builds one AWT stage for a SubsumptionFehltException: labels for its Obersatz and definition, a
 * text area for the subsumption, and a result panel whose input component is chosen by the type of
 * the Rechtsfolge. The listeners of that component keep the field eingegebeneRechtsfolge up to
 * date. The save button reads this field and the subsumption text, passes both to the exception's
 * setResult and then notifies every listener registered through addActionListener.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.steuerelemente.Button;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Rechtsfolge;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeText;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.SubsumptionFehltException;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class SubsumptionFehltExceptionFallluf6sungAWTAdapter
		extends
			Fallluf6sungAWTStufe {
	private TextArea subsumptionFeld;
	private List<ActionListener> actionEventListener = new ArrayList<>();
	private Rechtsfolge eingegebeneRechtsfolge;

	public SubsumptionFehltExceptionFallluf6sungAWTAdapter(
			final SubsumptionFehltException e) {
		super();
		obersatz = new WrapLabel(e.getObersatz());
		definition = new WrapLabel(e.getDefinition());
		// Prefilled with the exception's draft, with 5 rows and 100 columns.
		subsumptionFeld = new TextArea(e.getSubsumptionsentwurf(), 5,100);
		subsumptionFeld.setPreferredSize(new Dimension(610,70));
		setSubsumption(subsumptionFeld);
		Panel ergebnispanel = new Panel();
		// With no draft, the type overload passes the still unset field, so the component starts
		// empty or unchecked.
		if (e.getRechtsfolgeentwurf() == null) {
			//Rechtsfolge muss manuell Folgen, es gibt keinen Entwurf für Rechtsfolge.
			ergebnispanel
					.add(convertRechtsfolgeToComponent(e.getTypeofRechtsfolge()));
		} else {
			ergebnispanel
					.add(convertRechtsfolgeToComponent(e.getRechtsfolgeentwurf()));
		}
		Button speicherbutton = new Button("speichern");
		speicherbutton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				// The field stays null only when no component has set it, for example an enum with
				// no preselected option or a type with no matching component.
				if (eingegebeneRechtsfolge != null) {
					e.setResult(subsumptionFeld.getText(),
							eingegebeneRechtsfolge);
					for (ActionListener l : actionEventListener) {
						// Listeners are notified only after setResult has stored the input, with
						// this adapter as source and "speichern" as command.
						l.actionPerformed(new ActionEvent(SubsumptionFehltExceptionFallluf6sungAWTAdapter.this, ActionEvent.ACTION_PERFORMED, "speichern"));
					}
				} else {
					JOptionPane
							.showMessageDialog(
									null,
									"Sie haben im Bereich des Ergebnissatzes keine Rechtsfolge ausgew\u00e4hlt.",
									"Eingabefehler",
									JOptionPane.WARNING_MESSAGE);
				}
			}
		});
		ergebnispanel.add(speicherbutton);
		int heightadd = 15;
		// Component 0 is the result input. A text area (610 px wide) gives 70 + 50 = 120 px of
		// height, while a checkbox (200 px wide) gives 20 + 15 = 35 px.
		if (ergebnispanel.getComponent(0).getPreferredSize().width > 550) {
			heightadd = 50;
		}
		ergebnispanel.setPreferredSize(new Dimension(650,ergebnispanel.getComponent(0).getPreferredSize().height + heightadd));
		
		
		// Hands the panel to the inherited result slot of the stage.
		ergebnissatz = ergebnispanel;

	}

	public void addActionListener(ActionListener l) {
		actionEventListener.add(l);
	}

	private Component convertRechtsfolgeToComponent(
			Class<? extends Rechtsfolge> typeOf) {
		return convertRechtsfolgeToComponent(typeOf, eingegebeneRechtsfolge);
	}

	private Component convertRechtsfolgeToComponent(Rechtsfolge r) {
		return convertRechtsfolgeToComponent(r.getClass(), r);
	}

	private Component convertRechtsfolgeToComponent(
			Class<? extends Rechtsfolge> typeOf, Rechtsfolge r) {
		// isAssignableFrom also matches supertypes of RechtsfolgeText, so a broad type such as
		// Rechtsfolge itself lands in this text branch first.
		if (typeOf.isAssignableFrom(RechtsfolgeText.class)) {
			String defaultText = "";
			if (r != null) {
				defaultText = r.toString();
			}
			final TextArea area = new TextArea(defaultText, 2,100);
			// Set at once so that saving without any edit still stores the shown text, even if it
			// is empty.
			eingegebeneRechtsfolge = new RechtsfolgeText(area.getText());
			area.addTextListener(new TextListener() {
				@Override
				public void textValueChanged(TextEvent e) {
					eingegebeneRechtsfolge = new RechtsfolgeText(area.getText());
				}
			});
			area.setPreferredSize(new Dimension(610,70));
			return area;
		} else if (typeOf.isAssignableFrom(RechtsfolgeWahrheitswert.class)
				|| r instanceof RechtsfolgeWahrheitswert) {
			Boolean checked = false;
			// Without a truth-value draft, checked stays false, so the stored value starts as
			// Falsch to match the unchecked box.
			if ((r != null) && (r instanceof RechtsfolgeWahrheitswert)) {
				switch ((RechtsfolgeWahrheitswert) r) {
					case Wahr :
						checked = true;
						break;
					case Falsch :
						checked = false;
						break;
				}
				eingegebeneRechtsfolge = r;
			} else
				eingegebeneRechtsfolge = checked
						? RechtsfolgeWahrheitswert.Wahr
						: RechtsfolgeWahrheitswert.Falsch;
			Checkbox cb = new Checkbox(
					"Die Voraussetzungen sind erf\u00fcllt.", checked);
			cb.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// Each toggle replaces the value: a selected box gives Wahr, and any other
					// state change gives Falsch.
					if (e.getStateChange() == ItemEvent.SELECTED)
						eingegebeneRechtsfolge = RechtsfolgeWahrheitswert.Wahr;
					else {
						eingegebeneRechtsfolge = RechtsfolgeWahrheitswert.Falsch;
					}
				}
			});
			cb.setPreferredSize(new Dimension(200,20));
			return cb;
		} else if (typeOf.isEnum()) {
			Panel toreturn = new Panel();
			CheckboxGroup cbg = new CheckboxGroup();
			// A preselected draft is stored at once, otherwise only the item listener sets
			// eingegebeneRechtsfolge. Until an option is selected, saving shows the warning.
			for (Rechtsfolge option : typeOf.getEnumConstants()) {
				boolean checked = false;
				// A null draft matches no option, so nothing is preselected.
				if (option.equals(r)) {
					checked = true;
					eingegebeneRechtsfolge = option;
				}

				// Sharing the CheckboxGroup lets only one option be selected at a time.
				Checkbox cb = new Checkbox(option.toString(), checked, cbg);
				cb.addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						if (e.getStateChange() == ItemEvent.SELECTED) {
							// Deselection is not handled, because selecting another option in the
							// group fires SELECTED for that option.
							eingegebeneRechtsfolge = option;
						}
					}
				});
				// Width grows by 5 px per character, so a 10-character label gives 20 + 50 = 70
				// px.
				cb.setPreferredSize(new Dimension(20 + (option.toString().length()*5),20));
				toreturn.add(cb);
			}
			return toreturn;
		} else
			return new WrapLabel(
					"Rechtsfolge in dieser Ansicht nicht darstellbar."
							+ typeOf);
	}
}
