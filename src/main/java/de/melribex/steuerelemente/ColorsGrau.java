/*
 * Gray counterpart of Colors with identical field names; Schwarz, Weiß, Textakzent3 and
 * Textakzent4 keep the same RGB values as the blue palette.
 */
package de.melribex.steuerelemente;

import java.awt.Color;

public class ColorsGrau {
	public static final Color Schwarz = new Color(0, 0, 0);
	public static final Color Weiß = new Color(255, 255, 255);

	/**
	 * Here Textakzent0 reuses Schwarz instead of a separate tone.
	 */
	public static final Color Textakzent0 = Schwarz;
	public static final Color Textakzent1 = new Color(128, 128, 128);
	public static final Color Textakzent2 = new Color(166, 166, 166);
	public static final Color Rahmenlinie = Textakzent2;
	public static final Color Textakzent3 = new Color(36, 64, 97);
	public static final Color Textakzent4 = new Color(64, 64, 64);

	public static final Color hellblau = new Color(192, 192, 192);
	public static final Color lichtblau = new Color(234, 234, 234);

	public static final Color Hyperlink = new Color(0, 0, 255);
}
