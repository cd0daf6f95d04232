/*
 * Tests the package's own window, button, font and image components. Each test drives them with
 * events built in the test or dispatched directly. The window is expected to hold three parts: a
 * title bar with the title label, a content area that takes added components, and a footer with
 * buttons. The tests check icons, close and minimise, dragging, footer buttons, automatic sizing,
 * button highlighting and aspect-preserving image scaling.
 */
package de.melribex.steuerelemente;

import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.finde;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.klicke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

public class SteuerelementeTest {

	/**
	 * Builds a mouse event with button 1 held and a click count of 1, at the given point relative
	 * to the component. dispatchEvent delivers it to the listeners at once, so the assertion that
	 * follows sees the effect.
	 */
	private static void maus(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, 0, InputEvent.BUTTON1_DOWN_MASK, 1, 1, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void gestaltetesFenster() {
		Frame fenster = new Frame();
		fenster.setTitle("Testfenster");
		Label inhalt = new Label("Hallo Welt!");
		fenster.add(inhalt);
		Component[] teile = fenster.getComponents();
		// Added content must land in the middle part (index 1), not in the title bar or footer.
		assertSame(teile[1], inhalt.getParent());
		assertEquals("Testfenster", finde((Container) teile[0], Label.class).get(0).getText());
		List<Image> symbole = fenster.getIconImages();
		// The icon list is expected to start with the 256-pixel image and to have the 32-pixel one
		// at index 2.
		assertEquals(256, symbole.get(0).getWidth(null));
		assertEquals(32, symbole.get(2).getWidth(null));

		List<Button> knöpfe = finde((Container) teile[2], Button.class);
		assertEquals("Fenster schließen", knöpfe.get(0).getLabel());
		assertEquals("Fenster minimieren", knöpfe.get(1).getLabel());
		// The window is made visible before the footer buttons are clicked.
		fenster.setVisible(true);
		klicke(knöpfe.get(1));
		// This is the standard AWT state constant, hence the full name beside the package's own
		// Frame.
		assertEquals(java.awt.Frame.ICONIFIED, fenster.getState());
		klicke(knöpfe.get(0));
		assertFalse(fenster.isDisplayable());
	}

	@Test
	public void titelleisteVerschiebtFußzeileUndHöhe() {
		Frame fenster = new Frame();
		fenster.setLocation(100, 100);
		Component[] teile = fenster.getComponents();
		// Press at (500,300) and drag to (510,295), a shift of (+10,−5). The window should move
		// from (100,100) to (110,95).
		maus(teile[0], MouseEvent.MOUSE_PRESSED, 500, 300);
		maus(teile[0], MouseEvent.MOUSE_DRAGGED, 510, 295);
		assertEquals(new Point(110, 95), fenster.getLocation());

		Button extra = new Button("Extra");
		fenster.addFooterButton(extra);
		assertSame(teile[2], extra.getParent());
		fenster.removeFooterButton(extra);
		assertNull(extra.getParent());

		// Expected result: a height equal to the sum of the three parts' preferred heights, and a
		// width equal to the widest part.
		fenster.setAutoHeight();
		int höhe = 0;
		int breite = 0;
		for (Component teil : teile) {
			höhe += teil.getPreferredSize().height;
			breite = Math.max(breite, teil.getPreferredSize().width);
		}
		assertEquals(höhe, fenster.getHeight());
		assertEquals(breite, fenster.getWidth());
	}

	@Test
	public void knopfHebtSichHervor() {
		Button knopf = new Button("Knopf");
		// Hovering, pressing and focus switch the background to Colors.Textakzent2. Leaving,
		// releasing and losing focus switch it back to Colors.Hyperlink.
		assertEquals(Colors.Hyperlink, knopf.getBackground());
		maus(knopf, MouseEvent.MOUSE_ENTERED, 0, 0);
		assertEquals(Colors.Textakzent2, knopf.getBackground());
		maus(knopf, MouseEvent.MOUSE_EXITED, 0, 0);
		assertEquals(Colors.Hyperlink, knopf.getBackground());
		maus(knopf, MouseEvent.MOUSE_PRESSED, 0, 0);
		assertEquals(Colors.Textakzent2, knopf.getBackground());
		maus(knopf, MouseEvent.MOUSE_RELEASED, 0, 0);
		assertEquals(Colors.Hyperlink, knopf.getBackground());
		// Focus listeners are called directly, because focus cannot be forced by a dispatched
		// event in a test.
		for (FocusListener l : knopf.getFocusListeners()) {
			l.focusGained(new FocusEvent(knopf, FocusEvent.FOCUS_GAINED));
		}
		assertEquals(Colors.Textakzent2, knopf.getBackground());
		for (FocusListener l : knopf.getFocusListeners()) {
			l.focusLost(new FocusEvent(knopf, FocusEvent.FOCUS_LOST));
		}
		assertEquals(Colors.Hyperlink, knopf.getBackground());

		Font schrift = Fonts.Textkörper(14, Font.BOLD);
		assertEquals(14, schrift.getSize());
		assertTrue(schrift.isBold());
	}

	@Test
	public void bildInGesetzterHöheImSeitenverhältnis() {
		// A 200×100 image filled red.
		BufferedImage bild = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = bild.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 200, 100);
		ImageComponent komponente = new ImageComponent(bild);
		// Before a size is set, the preferred size equals the image size.
		assertEquals(new Dimension(200, 100), komponente.getPreferredSize());
		komponente.setSize(10, 32);
		// With height 32, the width follows the 2:1 aspect ratio (200·32/100 = 64); the set width
		// of 10 is ignored.
		assertEquals(new Dimension(64, 32), komponente.getPreferredSize());

		BufferedImage ziel = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
		komponente.paint(ziel.getGraphics());
		// Painted into a black 100×50 target, red reaches exactly to (63,31), while (64,0) and
		// (0,32) stay black. The image is therefore drawn 64×32 at the top left.
		assertEquals(Color.RED.getRGB(), ziel.getRGB(63, 31));
		assertEquals(Color.BLACK.getRGB(), ziel.getRGB(64, 0));
		assertEquals(Color.BLACK.getRGB(), ziel.getRGB(0, 32));

		// Without an image the preferred size is 0×0.
		assertEquals(new Dimension(0, 0), new ImageComponent().getPreferredSize());
	}
}
