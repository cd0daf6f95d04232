/*
 * A Rechtsfolge that carries a text value.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public class RechtsfolgeText extends RechtsfolgeStandardtyp<String> {
	
	public RechtsfolgeText(String wert) {
		super(wert);
	}
	
}
