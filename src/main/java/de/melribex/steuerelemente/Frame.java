/*
 * Builds an undecorated AWT window that draws its own title bar, a content panel and a footer with
 * close and minimize buttons, stacked in a BorderLayout. The inherited add, remove and setLayout
 * calls are redirected to the content panel, so callers fill the window as with a plain Frame
 * while title bar and footer stay fixed. Dragging the title bar moves the window, and the footer's
 * close button goes through the same WINDOW_CLOSING path as a system close, which ends in dispose.
 */
package de.melribex.steuerelemente;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

public class Frame extends java.awt.Frame {
	private static final long serialVersionUID = 1L;

	/**
	 * Field initializers run after the superclass constructor, so these panels are still null
	 * while java.awt.Frame is being constructed.
	 */
	private MainPanel mainpanel = new MainPanel();
	private FooterPanel footerpanel = new FooterPanel();
	private TitlePanel titlepanel = new TitlePanel();

	// Initialisierung ------------------------------------------------------------------------------------------------

	public Frame() {
		// super is needed because this class's setLayout targets the main panel; without it the
		// frame would lack the BorderLayout the three regions rely on.
		super.setLayout(new BorderLayout());
		this.addWindowListener(new ClosingListener());
		// With no native decorations, the title panel supplies the title text and the dragging;
		// this must happen before the frame becomes displayable.
		this.setUndecorated(true);

		super.setBackground(Colors.Textakzent2);
		super.setFont(Fonts.Textkörper());

		// Nicht die Add, Remove etc. Funktionen von Super aufrufen, sonst ist der
		// Titelpanel inbegriffen.
		super.add(titlepanel, BorderLayout.NORTH);
		super.add(mainpanel, BorderLayout.CENTER);
		super.add(footerpanel, BorderLayout.SOUTH);

		// Laden der Icons:
		ArrayList<Image> iconImageList = new ArrayList<Image>();
		// Several sizes let the platform pick the best fit for each place an icon is shown.
		iconImageList.add(ResourceLoader.loadImage("icon256.png"));
		iconImageList.add(ResourceLoader.loadImage("icon48.png"));
		iconImageList.add(ResourceLoader.loadImage("icon32.png"));
		this.setIconImages(iconImageList);

	}

	/**
	 * The height is the sum of the three panels' preferred heights, the width the widest of them.
	 */
	public void setAutoHeight() {
		// Example: preferred widths 400, 300 and 250 with heights 300, 40 and 35 give a size of
		// 400 by 375.
		this.setSize(Math.max(mainpanel.getPreferredSize().width, Math.max(titlepanel.getPreferredSize().width, footerpanel.getPreferredSize().width)),
				mainpanel.getPreferredSize().height + titlepanel.getPreferredSize().height + footerpanel.getPreferredSize().height);
	}

	// Main Panel - Komponenten ---------------------------------------------------------------------------------------

	@Override
	public Component add(Component comp) {
		// Indexes and constraints here always refer to the main panel's children, never to the
		// title bar or footer.
		return mainpanel.add(comp);
	}

	@Override
	public Component add(Component comp, int index) {
		return mainpanel.add(comp, index);
	}

	@Override
	public Component add(String name, Component comp) {
		return mainpanel.add(name, comp);
	}

	@Override
	public void add(Component comp, Object constraints) {
		mainpanel.add(comp, constraints);
	}

	@Override
	public void add(Component comp, Object constraints, int index) {
		mainpanel.add(comp, constraints, index);
	}

	@Override
	public void remove(Component comp) {
		mainpanel.remove(comp);
	}

	@Override
	public void remove(int index) {
		mainpanel.remove(index);
	}

	@Override
	public void removeAll() {
		mainpanel.removeAll();
	}

	@Override
	public void setLayout(LayoutManager mgr) {
		// Only the main panel's layout changes; the frame keeps the BorderLayout set in the
		// constructor.
		try {
			mainpanel.setLayout(mgr);
		} catch (NullPointerException e) {
			// Aufruf aus dem Superkonstruktor, bevor mainpanel existiert
		}
	}

	// Fußzeile - Buttons ---------------------------------------------------------------------------------------------

	public Component addFooterButton(Button comp) {
		// Added buttons follow the built-in close and minimize buttons, so with right-to-left
		// orientation they appear to the left of them.
		return footerpanel.add(comp);
	}

	public void removeFooterButton(Button comp) {
		footerpanel.remove(comp);
	}

	/**
	 * The index counts the built-in buttons too: 0 is the close button, 1 the minimize button.
	 */
	public void removeFooterButton(int index) {
		footerpanel.remove(index);
	}

	public void removeAllFooterButton() {
		// This also removes the built-in close and minimize buttons.
		footerpanel.removeAll();
	}

	// Titelleiste - Titeltext und Icon -------------------------------------------------------------------------------

	@Override
	public void setTitle(String title) {
		// The native title is kept for the platform, while the label shows the text because there
		// is no native title bar.
		super.setTitle(title);
		titlepanel.setTitle(title);
	}

	public void setTitleIcon(Image icon) {
		titlepanel.setIcon(icon);
	}

	public void setTitleIcon() {
		titlepanel.setIcon();
	}

	// Hilfsklasse ----------------------------------------------------------------------------------------------------

	private class TitlePanel extends Panel {
		private static final long serialVersionUID = 1L;

		/**
		 * Screen position of the last press or drag event; each drag offset is measured against
		 * it.
		 */
		private Point lastPos;

		private Label titlelabel = new Label("");
		private ImageComponent titleicon = new ImageComponent();

		public TitlePanel() {
			// Sizing before setIcon marks the size as set, so the icon is scaled to 32 pixels high
			// instead of taking the image's own size.
			titleicon.setSize(32, 32);

			this.add(titleicon);
			this.setIcon();

			this.setLayout(new FlowLayout(FlowLayout.LEFT));
			this.setBackground(Colors.Hyperlink);
			this.setFont(Fonts.Textkörper(17));
			this.setForeground(Colors.Weiß);
			this.add(titlelabel);

			MouseListener myMouseListener = new MouseAdapter() {

				@Override
				public void mousePressed(MouseEvent e) {
					// Screen coordinates are used because the window moves during the drag, which
					// would shift coordinates relative to the component.
					lastPos = new Point(e.getXOnScreen(), e.getYOnScreen());
				}
			};

			MouseMotionListener myMouseMotionListener = new MouseMotionListener() {

				@Override
				public void mouseMoved(MouseEvent e) {
				}

				@Override
				public void mouseDragged(MouseEvent e) {
					// Example: press at screen (500, 300), drag to (510, 295) gives offsets 10 and
					// -5 and the frame moves by that; storing the new point makes each event move
					// only by its own delta.
					int xoffset = e.getXOnScreen() - lastPos.x;
					int yoffset = e.getYOnScreen() - lastPos.y;

					Frame.this.setLocation(Frame.this.getX() + xoffset, Frame.this.getY() + yoffset);
					lastPos = new Point(e.getXOnScreen(), e.getYOnScreen());
				}
			};

			this.addMouseListener(myMouseListener);
			this.addMouseMotionListener(myMouseMotionListener);

			// The label receives its own mouse events rather than its parent panel, so the same
			// listeners are attached here to keep dragging working over the title text.
			titlelabel.addMouseListener(myMouseListener);
			titlelabel.addMouseMotionListener(myMouseMotionListener);
		}

		public void setTitle(String title) {
			titlelabel.setText(title);
		}

		public void setIcon(Image icon) {
			titleicon.setImage(icon);
		}

		public void setIcon() {
			setIcon(ResourceLoader.loadImage("iconWeiss.png"));
		}

	}

	private class FooterPanel extends Panel {
		private static final long serialVersionUID = 1L;

		public FooterPanel() {
			this.setLayout(new FlowLayout(FlowLayout.RIGHT));
			// Right-to-left order puts the first added button, close, at the far right, with later
			// buttons following to its left.
			this.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			Button closebutton = new Button("Fenster schließen");
			closebutton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Posting WINDOW_CLOSING instead of calling dispose lets every registered
					// window listener, including ClosingListener, react as for a system close.
					Frame.this.dispatchEvent(new WindowEvent(Frame.this, WindowEvent.WINDOW_CLOSING));
				}
			});
			Button minimizebutton = new Button("Fenster minimieren");
			minimizebutton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					Frame.this.setState(java.awt.Frame.ICONIFIED);
				}
			});

			this.add(closebutton);
			this.add(minimizebutton);
		}
	}

	private class MainPanel extends Panel {
		private static final long serialVersionUID = 1L;

		public MainPanel() {

		}
	}

	/**
	 * Freigeben des Fensters beim Schließen.
	 */
	public class ClosingListener extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent e) {
			// Releases the native window resources, after which windowClosed is delivered.
			Frame.this.dispose();
		}

		@Override
		public void windowClosed(WindowEvent e) {
		}
	}

}
