/*
 * Shows a Sachverhaltsformular in its own window inside a scroll pane and disposes the window as
 * soon as the form's closing button notifies its listeners; the constructor makes the window
 * visible itself.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.steuerelemente.Frame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * grafischer Wrapper für ein Sachverhaltsformular. Das Formular wird in einem Fenster angezeigt,
 * das sich schließt, sobald die Eingabe abgeschlossen ist.
 */
public class SachverhaltsformularFenster extends Frame {
	private static final long serialVersionUID = 1L;

	
	
	public SachverhaltsformularFenster(String title, final Sachverhaltsformular eingabemaske){
		setTitle(title);
		setLayout(new BorderLayout());
		ScrollPane sc = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		sc.setPreferredSize(new Dimension(eingabemaske.getPreferredSize().width+25,eingabemaske.getPreferredSize().height+25));
		sc.add(eingabemaske, BorderLayout.CENTER);
		add(sc);
		eingabemaske.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				SachverhaltsformularFenster.this.dispose();				
			}				
		});						
		// The scroll pane is 25 px larger than the form, and the window adds 25 px width and 100
		// px height, so a 300×200 form gives a 325×225 pane inside a 350×325 window.
		setSize(new Dimension(sc.getPreferredSize().width+25,sc.getPreferredSize().height+100));
		setLocation(100, 100);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	

}
