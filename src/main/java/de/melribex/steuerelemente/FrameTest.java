/*
 * Opens a demo window to exercise Frame's title, layout redirection and content adding.
 */
package de.melribex.steuerelemente;

import java.awt.FlowLayout;
import java.awt.Label;

public class FrameTest {
	public static void main(String[] args) {
		Frame f = new Frame();
		f.setTitle("Testfenster");
		f.setSize(800, 600);
		f.setLocation(100, 100);
		// Centering on the screen replaces the location set just before.
		f.setLocationRelativeTo(null);
		f.setLayout(new FlowLayout(FlowLayout.LEFT));
		f.add(new Label("Hallo Welt!"));
		f.setVisible(true);
	}

}
