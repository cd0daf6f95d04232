/*
 * Paints one image scaled to a target height while keeping its aspect ratio. An explicit setSize
 * fixes that height for later images; otherwise each setImage takes the image's own size.
 */
package de.melribex.steuerelemente;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class ImageComponent extends Panel {
	private static final long serialVersionUID = 1L;

	private Image image;
	private Dimension preferredSize;

	private boolean hasImage = false;
	/**
	 * Set by any setSize call and never cleared, so later setImage calls keep the chosen size.
	 */
	private boolean changedSize = false;

	public ImageComponent(Image image) {
		hasImage = true;
		this.image = image;
		preferredSize = new Dimension(image.getWidth(this), image.getHeight(this));
	}

	public ImageComponent() {

	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if (hasImage) {
			g.drawImage(image, 0, 0, getWidthFromHeight(), preferredSize.height, this);
		}
	}

	private int getWidthFromHeight() {
		// Breite im Seitenverhältnis des Bildes zur gewünschten Höhe
		return (int) (image.getWidth(this) * (preferredSize.getHeight() / image.getHeight(this)));
	}

	@Override
	public Dimension getPreferredSize() {
		if (hasImage) {
			return new Dimension(getWidthFromHeight(), preferredSize.height);
		} else {
			// Without an image the component asks its layout for no space.
			return new Dimension(0, 0);
		}
	}

	public void setImage(Image image) {
		hasImage = true;
		this.image = image;
		if (!changedSize) {
			preferredSize = new Dimension(image.getWidth(this), image.getHeight(this));
		}
	}

	@Override
	public void setSize(Dimension d) {
		changedSize = true;
		preferredSize = d;
		super.setSize(d);
	}

	@Override
	public void setSize(int width, int height) {
		changedSize = true;
		super.setSize(width, height);
		preferredSize = new Dimension(width, height);
	}

	@Override
	public void setMaximumSize(Dimension maximumSize) {
		super.setMaximumSize(maximumSize);
		// Routing through setSize also marks the size as set, so the maximum becomes the target
		// size.
		setSize(maximumSize);
	}

}
