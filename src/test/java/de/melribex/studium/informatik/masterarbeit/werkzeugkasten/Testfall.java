/*
 * Test fixtures for the toolkit. Fest is a stub Tatbestand with fixed texts and a fixed
 * Rechtsfolge. Und, Oder and Streit pass the elements or opinions given to their constructors on
 * to their base classes' hooks, while Manuell and Wahl fill in only the texts their base classes
 * ask for. Person gives the form tests an element with public fields. The static helpers find AWT
 * components in a container tree and imitate user input by dispatching events straight to a
 * component, so tests need no real mouse or keyboard; klickeUndSchließeWarnung also runs a polling
 * thread that hides the dialog a click opens.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Die Teile eines Aufrufers: kleine Tatbestände, wie sie ein Nutzer des Werkzeugkastens schreibt.
 */
public class Testfall {

	/**
	 * Tatbestand mit festen Texten und fester Rechtsfolge.
	 */
	public static class Fest implements Tatbestand {
		/**
		 * Feeds every text the stub returns, so each stub's lines can be told apart by this name.
		 */
		final String name;
		final Rechtsfolge rechtsfolge;

		public Fest(String name, Rechtsfolge rechtsfolge) {
			this.name = name;
			this.rechtsfolge = rechtsfolge;
		}

		@Override
		public Rechtsfolge getRechtsfolge() {
			return rechtsfolge;
		}

		@Override
		public String getObersatz() {
			return name + " könnte vorliegen.";
		}

		@Override
		public String getDefinition() {
			return "Definition " + name;
		}

		@Override
		public String getSubsumption(Sprachstil sprachstil) {
			// The Sprachstil is ignored, so every style gets the same subsumption text.
			return "Subsumption " + name;
		}

		@Override
		public String getErgebnissatz() {
			// Embeds the Rechtsfolge's toString; for Fest("A", Falsch) the graphic test expects "A
			// ist (-).".
			return name + " ist " + rechtsfolge + ".";
		}

		/**
		 * Does nothing, so the stub's texts never depend on a Sachverhalt.
		 */
		@Override
		public void setSachverhalt(Sachverhalt sachverhalt) {
		}
	}

	/**
	 * Conjunction whose check points are exactly the elements given to the constructor.
	 */
	public static class Und extends TatbestandPrufcfungsfolgeUndWahrheitswert {
		private final Prufcfungsfolgenelement[] elemente;

		public Und(Prufcfungsfolgenelement... elemente) {
			this.elemente = elemente;
		}

		@Override
		protected void prüfungsfolgeFestlegen() {
			// Elements are added in argument order, which is the order the base class receives
			// them as check points.
			for (Prufcfungsfolgenelement element : elemente) {
				addPrüfungspunkt(element);
			}
		}

		@Override
		public String getObersatz() {
			return "Alles könnte vorliegen.";
		}

		@Override
		public String getDefinition() {
			return "";
		}

		@Override
		protected String getErgebnissatzPositiv() {
			return "Alles liegt vor.";
		}

		@Override
		protected String getErgebnissatzNegativ() {
			return "Nicht alles liegt vor.";
		}
	}

	/**
	 * Disjunctive counterpart of Und: the same elements are handed to the Oder base class.
	 */
	public static class Oder extends TatbestandPrufcfungsfolgeOderWahrheitswert {
		private final Prufcfungsfolgenelement[] elemente;

		public Oder(Prufcfungsfolgenelement... elemente) {
			this.elemente = elemente;
		}

		@Override
		protected void prüfungsfolgeFestlegen() {
			for (Prufcfungsfolgenelement element : elemente) {
				addPrüfungspunkt(element);
			}
		}

		@Override
		public String getObersatz() {
			return "Eines könnte vorliegen.";
		}

		@Override
		public String getDefinition() {
			return "";
		}

		@Override
		protected String getErgebnissatzPositiv() {
			return "Eines liegt vor.";
		}

		@Override
		protected String getErgebnissatzNegativ() {
			return "Keines liegt vor.";
		}
	}

	/**
	 * Manual check that asks the user for a RechtsfolgeWahrheitswert; tests override
	 * getErgebnisClass to ask for another result type.
	 */
	public static class Manuell extends TatbestandManuell {
		@Override
		public String getObersatz() {
			return "M könnte vorliegen.";
		}

		@Override
		public String getDefinition() {
			return "Definition M";
		}

		@Override
		protected String getErgebnissatz(Rechtsfolge rechtsfolge) {
			return "M ist " + rechtsfolge + ".";
		}

		@Override
		protected Class<? extends Rechtsfolge> getErgebnisClass() {
			return RechtsfolgeWahrheitswert.class;
		}
	}

	/**
	 * Only the Obersatz is supplied; everything else comes from the base class.
	 */
	public static class Wahl extends TatbestandStrategiewahl {
		@Override
		public String getObersatz() {
			return "Ist S problematisch?";
		}
	}

	public static class Streit extends TatbestandMeinungsstreit {
		private final Tatbestand[] ansichten;

		public Streit(Tatbestand... ansichten) {
			this.ansichten = ansichten;
		}

		@Override
		protected void meinungenFestlegen() {
			// Opinions are added in argument order; the adapter test relies on this when it
			// expects the second opinion to be named "die 2. Ansicht".
			for (Tatbestand ansicht : ansichten) {
				addMeinung(ansicht);
			}
		}

		@Override
		public String getObersatz() {
			return "Fraglich ist der Streit.";
		}
	}

	/**
	 * Ein Sachverhaltselement mit öffentlichen Feldern.
	 */
	public static class Person implements Sachverhaltselement {
		/**
		 * Public fields with preset values give the form something to edit; registerListener
		 * ignores its listener, so changes are never reported.
		 */
		public String name = "Anna";
		public Integer alter = 17;
		public Double größe = 1.5;

		@Override
		public void registerListener(Invalidator listener) {
		}

		@Override
		public String getText() {
			return name;
		}
	}

	/**
	 * Alle Komponenten der Klasse im Baum unter c, in Reihenfolge.
	 */
	public static <T extends Component> List<T> finde(Container c, Class<T> klasse) {
		List<T> gefunden = new ArrayList<T>();
		// Pre-order depth first: a match is added before anything found inside it, and a matching
		// Container is still searched. An empty container yields an empty list.
		for (Component k : c.getComponents()) {
			if (klasse.isInstance(k)) {
				gefunden.add(klasse.cast(k));
			}
			if (k instanceof Container) {
				gefunden.addAll(finde((Container) k, klasse));
			}
		}
		return gefunden;
	}

	/**
	 * Setzt den Text und meldet die Änderung den TextListenern, wie es eine Eingabe täte.
	 */
	public static void tippe(TextComponent feld, String text) {
		feld.setText(text);
		// dispatchEvent delivers the event on the calling thread, so the listeners' effects are
		// visible once tippe returns.
		feld.dispatchEvent(new TextEvent(feld, TextEvent.TEXT_VALUE_CHANGED));
	}

	public static void wähle(Checkbox box) {
		// The state is set before the event so a listener reading getState sees the new selection;
		// the event's item is the label.
		box.setState(true);
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(), ItemEvent.SELECTED));
	}

	public static void klicke(Button knopf) {
		// The action command is the button's label.
		knopf.dispatchEvent(new ActionEvent(knopf, ActionEvent.ACTION_PERFORMED, knopf.getLabel()));
	}

	/**
	 * Klickt den Knopf, schließt den Warndialog, den er öffnet, und gibt dessen Titel zurück (null ohne Dialog).
	 * Der Dialog wird verborgen, bis der Klick zurückkehrt: ein Verbergen, bevor der modale Dialog wartet,
	 * beendet sein Warten nicht. Geschlossen wird er vom JOptionPane selbst.
	 */
	public static String klickeUndSchließeWarnung(Button knopf) throws InterruptedException {
		// Shared between the test thread and the closer thread, hence atomic.
		final AtomicReference<Dialog> dialog = new AtomicReference<Dialog>();
		final AtomicBoolean fertig = new AtomicBoolean(false);
		Thread schließer = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!fertig.get()) {
					for (Window fenster : Window.getWindows()) {
						// Only the first showing dialog is captured; windows shown later are
						// ignored.
						if (dialog.get() == null && fenster instanceof Dialog && fenster.isShowing()) {
							dialog.set((Dialog) fenster);
						}
					}
					if (dialog.get() != null) {
						// Repeated every 20 ms until the click returns, not just once.
						dialog.get().setVisible(false);
					}
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
		// A daemon thread cannot keep the JVM alive if the loop never ends.
		schließer.setDaemon(true);
		schließer.start();
		klicke(knopf);
		// Set only after the click returned; join then ensures the thread has stopped before the
		// dialog is read.
		fertig.set(true);
		schließer.join();
		// Null if no dialog was showing while the click ran.
		return dialog.get() == null ? null : dialog.get().getTitle();
	}
}
