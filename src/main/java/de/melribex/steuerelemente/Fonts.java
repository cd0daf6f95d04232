/*
 * Builds fonts in the TEXTKÖRPER family; each call returns a new Font.
 */
package de.melribex.steuerelemente;

import java.awt.Font;

public class Fonts {
	public static final String TEXTKÖRPER = "Calibri";
	public static Font Textkörper() {
		return new Font(TEXTKÖRPER, Font.PLAIN, 11);
	}
	public static Font Textkörper(int size) {
		return new Font(TEXTKÖRPER, Font.PLAIN, size);
	}
	/**
	 * Decoration is passed as the Font style, e.g. Font.BOLD, and comes after size, unlike the
	 * Font constructor.
	 */
	public static Font Textkörper(int size, int decoration) {
		return new Font(TEXTKÖRPER, decoration, size);
	}
}
