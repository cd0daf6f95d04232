/*
 * Holds the blue palette as shared constants; ColorsGrau and ColorsRot declare the same field
 * names, so code can switch palettes by changing only the class it refers to.
 */
package de.melribex.steuerelemente;

import java.awt.Color;

public class Colors {
	public static final Color Schwarz = new Color(0, 0, 0);
	public static final Color Weiß = new Color(255, 255, 255);

	public static final Color Textakzent0 = new Color(23, 54, 93);
	public static final Color Textakzent1 = new Color(54, 95, 145);
	public static final Color Textakzent2 = new Color(79, 129, 189);
	/**
	 * Alias rather than a separate color: the border line always matches Textakzent2.
	 */
	public static final Color Rahmenlinie = Textakzent2;
	public static final Color Textakzent3 = new Color(36, 64, 97);
	public static final Color Textakzent4 = new Color(64, 64, 64);

	public static final Color hellblau = new Color(211, 223, 238);
	public static final Color lichtblau = new Color(219, 229, 241);

	public static final Color Hyperlink = new Color(31, 73, 125);
}
