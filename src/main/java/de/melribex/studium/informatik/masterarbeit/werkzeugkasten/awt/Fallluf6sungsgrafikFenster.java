/*
 * Shows a Fallluf6sungsgrafik in a scroll pane and, on each validate, sizes the window to the
 * graphic's preferred size plus a margin, capped by the screen, and centres it.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.steuerelemente.Frame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.ScrollPane;
import java.awt.Toolkit;

public class Fallluf6sungsgrafikFenster extends Frame {
	private static final long serialVersionUID = 1L;
	private ScrollPane sc;
	private Fallluf6sungsgrafik grafik;

	public Fallluf6sungsgrafikFenster(String titel, Fallluf6sungsgrafik grafik) {
		this.setTitle(titel);
		this.grafik = grafik;
		setLayout(new BorderLayout());

		this.sc = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		sc.setPreferredSize(grafik.getPreferredSize());
		sc.add(grafik, BorderLayout.CENTER);
		add(sc);
		setLocation(100, 100);
		// The window is made visible at once, which triggers validate and its resize.
		setVisible(true);
	}

	@Override
	public void validate() {
		sc.setPreferredSize(grafik.getPreferredSize());

		// Example: preferred 600x900 gives 625x1000; on a 1080-pixel-high screen a preferred
		// height of 1000 gives 1100, cut to 1030.
		Dimension größe = new Dimension(sc.getPreferredSize().width + 25, sc.getPreferredSize().height + 100);

		Dimension bildschirmgröße = Toolkit.getDefaultToolkit().getScreenSize();
		if (größe.height > bildschirmgröße.height) {
			größe.height = bildschirmgröße.height - 50;
		}
		if (größe.width > bildschirmgröße.width) {
			größe.width = bildschirmgröße.width - 50;
		}

		setSize(größe);

		// This centring overrides the constructor's setLocation(100, 100) on every validate.
		setLocationRelativeTo(null);

		// Called last so the layout uses the new size.
		super.validate();
	}

}
