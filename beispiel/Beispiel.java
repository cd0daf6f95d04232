/*
 * Builds a sample purchase-contract case from five checkpoints and solves it interactively. main
 * gives one shared fact map to the case and then regenerates the whole opinion in a loop. Each
 * time a check throws because an input is missing, the matching catch opens a window for that
 * input, blocks until the window is disposed, and retries. The answers are kept either in the fact
 * map or in the exception objects the checks threw. Each pass therefore gets further, until no
 * exception remains and the opinion is printed and shown as a graphic.
 */
package beispiel;

import de.melribex.steuerelemente.Frame;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.EingabeFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sung;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.MeinungsstreitentscheidFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Rechtsfolge;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sachverhalt;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.SachverhaltHashMap;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sachverhaltsdetail;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.SachverhaltsdetailFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sprachstil;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException.Auswahlmuf6glichkeit;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.SubsumptionFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Tatbestand;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.TatbestandManuell;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.TatbestandMeinungsstreit;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.TatbestandPrufcfungsfolgeUndWahrheitswert;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.TatbestandStrategiewahl;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt.Fallluf6sungsgrafik;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt.Fallluf6sungsgrafikFenster;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt.MeinungsstreitentscheidFehltExceptionFallluf6sungAWTAdapter;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt.Sachverhaltsformular;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt.SachverhaltsformularFenster;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt.StrategiewahlFehltExceptionFallluf6sungAWTAdapter;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt.SubsumptionFehltExceptionFallluf6sungAWTAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Beispiel: Haben K und V einen Kaufvertrag geschlossen? Der Fall wird so lange gelöst, bis keine
 * Eingabe mehr fehlt; jede fehlende Eingabe erfragt ein Fenster.
 */
public class Beispiel {

	/**
	 * Prüfungspunkt mit festen Texten, etwa eine Ansicht im Meinungsstreit.
	 */
	static class Prüfungspunkt implements Tatbestand {
		private final String obersatz, definition, subsumption, ergebnissatz;
		private final Rechtsfolge rechtsfolge;

		/**
		 * The result comes before the closing sentence: four texts are passed, with the
		 * Rechtsfolge in fourth place.
		 */
		Prüfungspunkt(String obersatz, String definition, String subsumption, Rechtsfolge rechtsfolge, String ergebnissatz) {
			this.obersatz = obersatz;
			this.definition = definition;
			this.subsumption = subsumption;
			this.rechtsfolge = rechtsfolge;
			this.ergebnissatz = ergebnissatz;
		}

		@Override
		public Rechtsfolge getRechtsfolge() {
			return rechtsfolge;
		}

		@Override
		public String getObersatz() {
			return obersatz;
		}

		@Override
		public String getDefinition() {
			return definition;
		}

		/**
		 * The requested style is ignored, so Gutachten and Urteil show the same subsumption text.
		 */
		@Override
		public String getSubsumption(Sprachstil sprachstil) {
			return subsumption;
		}

		@Override
		public String getErgebnissatz() {
			return ergebnissatz;
		}

		/**
		 * Empty because these texts never read the facts, so the shared fact map is not needed.
		 */
		@Override
		public void setSachverhalt(Sachverhalt sachverhalt) {
		}
	}

	/**
	 * Liest das Alter des Käufers aus dem Sachverhalt.
	 */
	static class Geschäftsfähigkeit implements Tatbestand {
		/**
		 * This is null until setSachverhalt is called, and every method that reads the age would
		 * fail with a NullPointerException before that. The owning case must therefore receive the
		 * fact map first, as main does.
		 */
		private Sachverhalt sachverhalt;

		private int alter() throws EingabeFehltException {
			// Looks the age up under a fixed key, with no invalidator. If the key is absent,
			// getElement throws SachverhaltsdetailFehltException; main answers it by adding a
			// detail under e.getKey(). The cast relies on that detail holding an Integer, as
			// main's Sachverhaltsdetail<Integer> does.
			return (Integer) sachverhalt.getElement("Alter des Käufers", Sachverhaltsdetail.class, null).get();
		}

		@Override
		public Rechtsfolge getRechtsfolge() throws EingabeFehltException {
			// Full age starts at 18: an age of 18 gives Wahr and 17 gives Falsch. getErgebnissatz
			// repeats the same threshold, so both must change together.
			return alter() >= 18 ? RechtsfolgeWahrheitswert.Wahr : RechtsfolgeWahrheitswert.Falsch;
		}

		@Override
		public String getObersatz() {
			return "K müsste voll geschäftsfähig sein.";
		}

		@Override
		public String getDefinition() {
			return "Voll geschäftsfähig ist, wer volljährig ist (§§ 2, 104 BGB).";
		}

		@Override
		public String getSubsumption(Sprachstil sprachstil) throws EingabeFehltException {
			// Reads the age again, so a missing age surfaces here as well as in getRechtsfolge.
			return "K ist " + alter() + " Jahre alt.";
		}

		@Override
		public String getErgebnissatz() throws EingabeFehltException {
			return alter() >= 18 ? "K ist voll geschäftsfähig." : "K ist nicht voll geschäftsfähig.";
		}

		@Override
		public void setSachverhalt(Sachverhalt sachverhalt) {
			this.sachverhalt = sachverhalt;
		}
	}

	/**
	 * Die Subsumption schreibt der Nutzer.
	 */
	static class Angebot extends TatbestandManuell {
		/**
		 * The subsumption and result come from the user. Until they are given, checking this point
		 * throws SubsumptionFehltException, which main shows through its adapter window.
		 */
		@Override
		public String getObersatz() {
			return "Die Bestellung des K müsste ein Angebot sein.";
		}

		@Override
		public String getDefinition() {
			return "Ein Angebot ist eine Willenserklärung, die so bestimmt ist, dass ein bloßes „Ja“ genügt.";
		}

		@Override
		protected String getErgebnissatz(Rechtsfolge rechtsfolge) {
			// Any result other than Wahr yields the negative sentence.
			return rechtsfolge == RechtsfolgeWahrheitswert.Wahr ? "Die Bestellung ist ein Angebot." : "Die Bestellung ist kein Angebot.";
		}

		/**
		 * Tells the input which kind of result the user may choose; the exception reports it
		 * through getTypeofRechtsfolge.
		 */
		@Override
		protected Class<? extends Rechtsfolge> getErgebnisClass() {
			return RechtsfolgeWahrheitswert.class;
		}
	}

	/**
	 * The two views reach opposite results, so checking throws
	 * MeinungsstreitentscheidFehltException until the user picks one. If both views agreed, no
	 * decision would be asked.
	 */
	static class Annahme extends TatbestandMeinungsstreit {
		@Override
		protected void meinungenFestlegen() {
			// Order matters: a decision names a view by zero-based index, so this view is index 0
			// and the next is index 1.
			addMeinung(new Prüfungspunkt("Nach einer Ansicht ist die automatische Bestellbestätigung des V schon die Annahme.",
					"Jede Erklärung, die den Vertrag bejaht, ist eine Annahme.", "Die Bestätigung bejaht die Bestellung.",
					RechtsfolgeWahrheitswert.Wahr, "Danach hat V angenommen."));
			addMeinung(new Prüfungspunkt("Nach anderer Ansicht bestätigt sie nur den Eingang der Bestellung.",
					"Eine Eingangsbestätigung (§ 312i Abs. 1 Nr. 3 BGB) ist keine Annahme.", "Die Bestätigung meldet nur den Eingang.",
					RechtsfolgeWahrheitswert.Falsch, "Danach hat V nicht angenommen."));
		}

		@Override
		public String getObersatz() {
			return "V müsste das Angebot angenommen haben.";
		}
	}

	/**
	 * Only the heading is given here; whether the point is unproblematic is asked of the user
	 * through StrategiewahlFehltException.
	 */
	static class Form extends TatbestandStrategiewahl {
		@Override
		public String getObersatz() {
			return "Der Vertrag dürfte nicht formnichtig sein (§ 125 BGB).";
		}
	}

	/**
	 * The order of the addPrüfungspunkt calls below is the order in which the points are checked.
	 */
	static class Kaufvertrag extends TatbestandPrufcfungsfolgeUndWahrheitswert {
		@Override
		protected void prüfungsfolgeFestlegen() {
			addPrüfungspunkt(new Geschäftsfähigkeit());
			addPrüfungspunkt(new Angebot());
			addPrüfungspunkt(new Annahme());
			// Registered with UnproblematischGegeben. If the user answers the strategy question
			// with that option, the sequence ends as Wahr and the next dependent point is skipped.
			// Choosing a full examination continues to that point.
			addPrüfungspunkt(new Form(), Auswahlmuf6glichkeit.UnproblematischGegeben);
			// The true flag makes this point dependent. It is skipped after an earlier point
			// fails, and when the strategy choice above ends the sequence.
			addPrüfungspunkt(new Prüfungspunkt("Der Kauf müsste formfrei sein.", "Der Kauf beweglicher Sachen bedarf keiner Form.",
					"K kauft ein Fahrrad.", RechtsfolgeWahrheitswert.Wahr, "Der Kauf ist formfrei."), true);
		}

		@Override
		public String getObersatz() {
			return "K und V könnten einen Kaufvertrag (§ 433 BGB) geschlossen haben.";
		}

		@Override
		public String getDefinition() {
			return "";
		}

		/**
		 * Used when the whole sequence comes out Wahr; getErgebnissatzNegativ covers every other
		 * outcome.
		 */
		@Override
		protected String getErgebnissatzPositiv() {
			return "K und V haben einen Kaufvertrag geschlossen.";
		}

		@Override
		protected String getErgebnissatzNegativ() {
			return "K und V haben keinen Kaufvertrag geschlossen.";
		}
	}

	/**
	 * Zeigt die Stufe in einem Fenster mit Lösungsgrafik.
	 */
	private static Frame zeige(String titel, Fallluf6sung stufe) {
		// Wraps the stage in a Fallluf6sungsgrafik inside a window with the given title. Callers
		// keep the returned frame so they can close it or wait for it.
		return new Fallluf6sungsgrafikFenster(titel, new Fallluf6sungsgrafik(stufe));
	}

	/**
	 * Disposing the frame makes isDisplayable return false, which is what ends warte for that
	 * window.
	 */
	private static ActionListener schließt(final Frame fenster) {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				fenster.dispose();
			}
		};
	}

	/**
	 * Polls every 100 ms on the calling thread, so main blocks until the window is disposed. The
	 * window itself keeps running on the AWT event thread.
	 */
	private static void warte(Frame fenster) throws InterruptedException {
		while (fenster.isDisplayable()) {
			Thread.sleep(100);
		}
	}

	public static void main(String[] args) throws Exception {
		SachverhaltHashMap sachverhalt = new SachverhaltHashMap();
		Kaufvertrag fall = new Kaufvertrag();
		// Must come before the first getGutachten so Geschäftsfähigkeit can read the age; later
		// answers go into this same map object.
		fall.setSachverhalt(sachverhalt);
		// Each pass regenerates the whole opinion and stops at the first missing input. With the
		// age, the offer subsumption, the acceptance decision and the form choice all open, the
		// loop runs at least five times.
		while (true) {
			try {
				System.out.println(fall.getGutachten());
				// Reached only when no check threw; the loop has no other exit.
				break;
			} catch (SachverhaltsdetailFehltException e) {
				// The detail is filled with 18 and put into the map before the form opens, so the
				// form receives the very object the case will read. Whatever value it holds when
				// the window closes is used on the next pass.
				Sachverhaltsdetail<Integer> detail = new Sachverhaltsdetail<Integer>();
				detail.set(18);
				// Uses the key taken from the exception, so the next lookup in Geschäftsfähigkeit
				// finds this detail.
				sachverhalt.addElement(e.getKey(), detail);
				Frame fenster = new SachverhaltsformularFenster(e.getFrage(), new Sachverhaltsformular(detail));
				// Breit genug für die Frage in der Titelleiste.
				fenster.setSize(800, fenster.getHeight());
				// Centres the window on the screen; validate then lays it out again after the
				// width change.
				fenster.setLocationRelativeTo(null);
				fenster.validate();
				warte(fenster);
			} catch (SubsumptionFehltException e) {
				// The adapter presents the exception as a stage in the solution graphic. The
				// listener added below disposes the window when the adapter fires an action, which
				// releases warte so the loop can retry with the stored answer.
				SubsumptionFehltExceptionFallluf6sungAWTAdapter adapter = new SubsumptionFehltExceptionFallluf6sungAWTAdapter(e);
				Frame fenster = zeige("Subsumption", adapter);
				adapter.addActionListener(schließt(fenster));
				warte(fenster);
			} catch (StrategiewahlFehltException e) {
				// Same pattern as for the subsumption, here for the choice between an
				// unproblematic result and a full examination.
				StrategiewahlFehltExceptionFallluf6sungAWTAdapter adapter = new StrategiewahlFehltExceptionFallluf6sungAWTAdapter(e);
				Frame fenster = zeige("Strategiewahl", adapter);
				adapter.addActionListener(schließt(fenster));
				warte(fenster);
			} catch (MeinungsstreitentscheidFehltException e) {
				// Same pattern again, here for choosing one view of the dispute.
				MeinungsstreitentscheidFehltExceptionFallluf6sungAWTAdapter adapter = new MeinungsstreitentscheidFehltExceptionFallluf6sungAWTAdapter(e);
				Frame fenster = zeige("Meinungsstreit", adapter);
				adapter.addActionListener(schließt(fenster));
				warte(fenster);
			}
		}
		// The returned frame is not kept and nothing waits for it; main returns right after
		// showing it.
		zeige("Falllösung", fall.getFalllösung());
	}
}
