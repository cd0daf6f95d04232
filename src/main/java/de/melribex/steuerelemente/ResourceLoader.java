package de.melribex.steuerelemente;

import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Lädt Bilder aus den Ressourcen neben dieser Klasse.
 */
public class ResourceLoader {

	/**
	 * @param name Dateiname der Ressource, z. B. "icon32.png".
	 * @return das vollständig geladene Bild.
	 */
	public static Image loadImage(String name) {
		try {
			return ImageIO.read(ResourceLoader.class.getResource(name));
		} catch (IOException e) {
			throw new UncheckedIOException("Bild „" + name + "“ konnte nicht geladen werden.", e);
		}
	}
}
