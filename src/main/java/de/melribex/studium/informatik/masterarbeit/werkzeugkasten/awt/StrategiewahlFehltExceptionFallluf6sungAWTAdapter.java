/*
 * Presents a StrategiewahlFehltException as an input stage. The exception's Obersatz becomes the
 * heading, a checkbox group offers every Auswahlmuf6glichkeit, a text area takes an optional
 * subsumption, and a save button closes the input; they fill the inherited obersatz, definition
 * and ergebnissatz slots and the subsumption set through setSubsumption. Ticking a box only
 * records the choice. Saving hands choice and text to the exception through setResult and then
 * notifies the registered listeners.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.steuerelemente.Button;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException.Auswahlmuf6glichkeit;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * AWT-Stufe für eine StrategiewahlFehltException, die dem Benutzer Auswahlcheckboxen zur Verfügung stellt.
 */
public class StrategiewahlFehltExceptionFallluf6sungAWTAdapter extends
		Fallluf6sungAWTStufe {
	/**
	 * Kept as a field so the save button can read the entered text.
	 */
	private TextArea subsumptionFeld;
	/**
	 * Listener, die benachrichtigt werden, wenn die gewählte Strategie gespeichert wurde.
	 */
	private List<ActionListener> actionEventListener; 
	
	/**
	 * enthält die letzte Auswahl, vor einer "endgültigen Auswahl" durch Klick auf den speichern-Button
	 */
	private Auswahlmuf6glichkeit ausgewählteStrategie;
	
	/**
	 * Serves both as the prompt shown in the text area and, in the save handler, as the marker
	 * that nothing was typed.
	 */
	private final String subsumptionFeldInitialtext = "Hier können Sie eine Subsumption eingeben,\n" +
			"die bei Unterstellung eines Ergebnisses anstelle der programmgestützten Prüfung in die " +
			"Falllösung aufgenommen wird.";
	
	public StrategiewahlFehltExceptionFallluf6sungAWTAdapter(final StrategiewahlFehltException e){
		this.actionEventListener = new ArrayList<ActionListener>();
		//Layout einstellen
		this.obersatz = new WrapLabel(e.getObersatz());
		subsumptionFeld = new TextArea(subsumptionFeldInitialtext, 5, 100);
		subsumptionFeld.setPreferredSize(new Dimension(610,70));
		setSubsumption(subsumptionFeld);
		definition = getAuswahlpanel();
		definition.setPreferredSize(new Dimension(730,35));
		
		Button speicherbutton = new Button("speichern");
		speicherbutton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent ae) {
				// All boxes start unticked, so the choice stays null until the user picks one;
				// saving before that only shows a warning and neither sets a result nor notifies
				// listeners.
				if(ausgewählteStrategie != null){
					String subsumptionText = subsumptionFeld.getText();
					// Only an exactly unchanged prompt counts as empty; once the prompt is edited
					// at all, the whole text, remaining prompt included, is passed on.
					if(subsumptionText.equals(subsumptionFeldInitialtext)){
						subsumptionText = "";
					}
					e.setResult(ausgewählteStrategie, subsumptionText);
					//Listener über den Abschluss der Auswahl informieren.
					for(ActionListener l : actionEventListener){
						l.actionPerformed(new ActionEvent(StrategiewahlFehltExceptionFallluf6sungAWTAdapter.this, ActionEvent.ACTION_PERFORMED, "speichern"));
					}
				}
				else{
					JOptionPane.showMessageDialog(null, "Sie haben keine Strategie ausgewählt.",
							"Eingabefehler", JOptionPane.WARNING_MESSAGE);
				}
				
			}});
		speicherbutton.setPreferredSize(new Dimension(80,20));
		this.ergebnissatz = speicherbutton;
	}
	
	/**
	 * Hilfsmethode, um ein Panel zur Auswahl der Strategie zu erstellen.
	 */
	private Panel getAuswahlpanel(){
		Panel toreturn = new Panel();
		toreturn.add(new Label("Das Programm kann diese Frage auf verschiedenen Wegen prüfen."));
		CheckboxGroup cbg = new CheckboxGroup();
		// Three options get fixed German labels; any other constant is shown with its toString.
		for(final Auswahlmuf6glichkeit option : Auswahlmuf6glichkeit.values()){
			String beschreibung = option.toString();
			if(option == Auswahlmuf6glichkeit.UnproblematischGegeben){
				beschreibung = "(+) unterstellen";
			}
			if(option == Auswahlmuf6glichkeit.UnproblematischNichtGegeben){
				beschreibung = "(-) unterstellen";
			}
			if(option == Auswahlmuf6glichkeit.GenauePrüfung){
				beschreibung = "genau prüfen";
			}
			Checkbox cb = new Checkbox(beschreibung, false, cbg);
			cb.addItemListener(new ItemListener(){
				@Override
				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange() == ItemEvent.SELECTED){
						ausgewählteStrategie = option;
					}
					
				}					
			});
			// Width is computed from the constant name, not from the label shown: 20 px plus 5 px
			// per character.
			cb.setPreferredSize(new Dimension(20+option.toString().length()*5, 20));
			toreturn.add(cb);
		}
		return toreturn;
	}
	
	/**
	 * Methode zum Registrieren eines ActionListener.
	 * @param l ActionListener, der benachrichtigt wird, wenn die gewählte Strategie gespeichert wurde.
	 */
	public void addActionListener(ActionListener l){
		// Listeners are called in registration order after each successful save, so saving again
		// after another choice calls them again.
		this.actionEventListener.add(l);
	}

}
