package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import de.melribex.steuerelemente.Fonts;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.util.ArrayList;
import java.util.List;

/**
 * Label, das seinen ganzen Text zeigt: umbrochen an Leerzeichen in Zeilen von höchstens
 * {@code breite} Zeichen und an jedem Zeilenumbruch im Text.
 */
public class WrapLabel extends Label {
	private static final long serialVersionUID = 1L;

	/**
	 * Zeilenbreite auf der obersten Ebene der Fallluf6sungsgrafik, in Zeichen.
	 */
	static final int STANDARDBREITE = 130;
	/**
	 * Abstand des Textes zum Rand, in Pixeln.
	 */
	private static final int RAND = 4;

	private final int breite;

	public WrapLabel(String text) {
		this(text, STANDARDBREITE);
	}

	public WrapLabel(String text, int breite) {
		super(text);
		this.breite = breite;
	}

	private List<String> getZeilen() {
		List<String> zeilen = new ArrayList<String>();
		for (String absatz : getText().split("\\R")) {
			String zeile = "";
			for (String wort : absatz.split(" ")) {
				if (zeile.isEmpty()) {
					zeile = wort;
				} else if (zeile.length() + 1 + wort.length() <= breite) {
					zeile += " " + wort;
				} else {
					zeilen.add(zeile);
					zeile = wort;
				}
			}
			zeilen.add(zeile);
		}
		return zeilen;
	}

	/**
	 * Vor dem Einfügen in ein Fenster hat das Label noch keine Schrift; dann gilt die der Fenster
	 * ({@link Fonts#Textkörper()}).
	 */
	private Font getSchrift() {
		return getFont() != null ? getFont() : Fonts.Textkörper();
	}

	@Override
	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics(getSchrift());
		List<String> zeilen = getZeilen();
		int textbreite = 0;
		for (String zeile : zeilen) {
			textbreite = Math.max(textbreite, fm.stringWidth(zeile));
		}
		return new Dimension(textbreite + 2 * RAND, zeilen.size() * fm.getHeight() + 2 * RAND);
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public void paint(Graphics g) {
		// Überdeckt die einzeilige Darstellung des Peers.
		Color schriftfarbe = g.getColor();
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(schriftfarbe);
		g.setFont(getSchrift());
		FontMetrics fm = g.getFontMetrics();
		int y = RAND + fm.getAscent();
		for (String zeile : getZeilen()) {
			g.drawString(zeile, RAND, y);
			y += fm.getHeight();
		}
	}
}
