/*
 * Styles an AWT button with the Colors palette and switches its background between Hyperlink and
 * Textakzent2 on focus and mouse events. Both constructors run the same setup, so every instance
 * gets both listeners.
 */
package de.melribex.steuerelemente;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class Button extends java.awt.Button {
	private static final long serialVersionUID = 1L;

	// Initialisierung ------------------------------------------------------------------------------------------------

	public Button() {
		initialize();
	}

	public Button(String text) {
		super(text);
		initialize();
	}

	private void initialize() {
		// Style
		setBackground(Colors.Hyperlink);
		setForeground(Colors.Weiß);

		// Focus alone sets the highlight during keyboard navigation; the mouse listener below can
		// only add to it while hovering or pressing.
		this.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				setBackground(Colors.Textakzent2);
			}

			@Override
			public void focusLost(FocusEvent e) {
				setBackground(Colors.Hyperlink);
			}
		});

		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				setBackground(Colors.Textakzent2);
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				setBackground(Colors.Textakzent2);
			}

			@Override
			public void mouseExited(MouseEvent e) {
				// The base color comes back only when the button lacks focus, so a focused button
				// keeps its highlight until focusLost resets it.
				if (hasFocus() == false) {
					setBackground(Colors.Hyperlink);
				}
			}

			@Override
			public void mousePressed(MouseEvent e) {
				setBackground(Colors.Textakzent2);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if (hasFocus() == false) {
					setBackground(Colors.Hyperlink);
				}
			}
		});
	}
}
