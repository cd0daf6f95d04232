/*
 * Tests the AWT adapters that present a pending exception from previewExceptions as a form. Each
 * test builds a Fallluf6sungsgrafik around the first pending exception, fills it with the Testfall
 * helpers, clicks the form's first button and then checks what the Tatbestand reports. A valid
 * entry reaches the Tatbestand's result and texts, while a click with nothing chosen shows a
 * warning and leaves the exception pending.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Falsch;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Wahr;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.finde;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.klicke;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.klickeUndSchließeWarnung;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.wähle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.melribex.steuerelemente.Button;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.MeinungsstreitentscheidFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Rechtsfolge;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sprachstil;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException.Auswahlmuf6glichkeit;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.SubsumptionFehltException;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Fest;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Manuell;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Streit;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Wahl;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.TextArea;
import java.util.List;

import org.junit.Test;

public class AdapterTest {

	/**
	 * Eine manuelle Prüfung, deren Rechtsfolge ein Enum ist.
	 */
	private static Manuell manuellMitStil() {
		// Using the Sprachstil enum as result class makes the adapter offer the enum's values as
		// choices instead of true or false; the warning test counts three checkboxes for it.
		return new Manuell() {
			@Override
			protected Class<? extends Rechtsfolge> getErgebnisClass() {
				return Sprachstil.class;
			}
		};
	}

	@Test
	public void subsumptionEingeben() throws Exception {
		Manuell manuell = new Manuell();
		// The first pending exception of a fresh Manuell is a SubsumptionFehltException.
		SubsumptionFehltExceptionFallluf6sungAWTAdapter adapter = new SubsumptionFehltExceptionFallluf6sungAWTAdapter(
				(SubsumptionFehltException) manuell.previewExceptions().get(0));
		Fallluf6sungsgrafik grafik = new Fallluf6sungsgrafik(adapter);
		Fallluf6sungsgrafikFenster fenster = new Fallluf6sungsgrafikFenster("Subsumption", grafik);
		// The first two wrapped labels are the Obersatz and the definition, in that order.
		assertEquals("M könnte vorliegen.", finde(grafik, WrapLabel.class).get(0).getText());
		assertEquals("Definition M", finde(grafik, WrapLabel.class).get(1).getText());
		// Set without a TextEvent, so the text only reaches the result if the adapter reads the
		// area when the button is clicked.
		finde(grafik, TextArea.class).get(0).setText("Weil M.");
		// The first checkbox stands for Wahr, as the assertion below shows.
		wähle(finde(grafik, Checkbox.class).get(0));
		klicke(finde(grafik, Button.class).get(0));
		// Disposing before the assertions is possible because the click already passed the input
		// on.
		fenster.dispose();
		assertEquals(Wahr, manuell.getRechtsfolge());
		assertEquals("Weil M.", manuell.getSubsumption(Sprachstil.Gutachten));
	}

	@Test
	public void strategieWählen() throws Exception {
		Wahl wahl = new Wahl();
		Fallluf6sungsgrafik grafik = new Fallluf6sungsgrafik(new StrategiewahlFehltExceptionFallluf6sungAWTAdapter(
				(StrategiewahlFehltException) wahl.previewExceptions().get(0)));
		// The three options come in this order; selecting the third maps to GenauePrüfung.
		List<Checkbox> optionen = finde(grafik, Checkbox.class);
		assertEquals("(+) unterstellen", optionen.get(0).getLabel());
		assertEquals("(-) unterstellen", optionen.get(1).getLabel());
		assertEquals("genau prüfen", optionen.get(2).getLabel());
		wähle(optionen.get(2));
		klicke(finde(grafik, Button.class).get(0));
		assertEquals(Auswahlmuf6glichkeit.GenauePrüfung, wahl.getRechtsfolge());
		// Der unveränderte Hinweistext ist keine Subsumption.
		assertEquals("", wahl.getSubsumption(Sprachstil.Gutachten));
	}

	@Test
	public void meinungsstreitEntscheiden() throws Exception {
		Streit streit = new Streit(new Fest("A", Wahr), new Fest("B", Falsch));
		Fallluf6sungsgrafik grafik = new Fallluf6sungsgrafik(new MeinungsstreitentscheidFehltExceptionFallluf6sungAWTAdapter(
				(MeinungsstreitentscheidFehltException) streit.previewExceptions().get(0)));
		// The Choice lists the opinions by their definition texts, so "Definition B" picks the
		// second opinion, whose fixed Rechtsfolge Falsch becomes the result.
		finde(grafik, Choice.class).get(0).select("Definition B");
		finde(grafik, TextArea.class).get(0).setText("B überzeugt.");
		klicke(finde(grafik, Button.class).get(0));
		assertEquals(Falsch, streit.getRechtsfolge());
		// In Urteil style the decision names the chosen view by its position and appends the
		// reason on a new line.
		assertTrue(streit.getStreitentscheid(Sprachstil.Urteil).endsWith("die 2. Ansicht zutreffend." + System.lineSeparator() + "B überzeugt."));
	}

	@Test(timeout = 10000)
	public void vorausgewählterEntwurfWirdUnverändertGespeichert() throws Exception {
		Manuell mitStil = manuellMitStil();
		((SubsumptionFehltException) mitStil.previewExceptions().get(0)).setResult("Weil U.", Sprachstil.Urteil);
		mitStil.invalidate();
		Fallluf6sungsgrafik grafik = new Fallluf6sungsgrafik(new SubsumptionFehltExceptionFallluf6sungAWTAdapter(
				(SubsumptionFehltException) mitStil.previewExceptions().get(0)));
		// Clicking without any change must save the preselected Urteil; if nothing were
		// preselected the click would open the modal warning, which the timeout bounds.
		klicke(finde(grafik, Button.class).get(0));
		assertEquals(Sprachstil.Urteil, mitStil.getRechtsfolge());
	}

	@Test(timeout = 60000)
	public void speichernOhneAuswahlWarntUndGibtNichtsWeiter() throws Exception {
		Manuell mitStil = manuellMitStil();
		Fallluf6sungsgrafik grafik = new Fallluf6sungsgrafik(new SubsumptionFehltExceptionFallluf6sungAWTAdapter(
				(SubsumptionFehltException) mitStil.previewExceptions().get(0)));
		// None of the three choices is preselected.
		assertEquals(3, finde(grafik, Checkbox.class).size());
		// The helper closes the warning; its title marks an input error.
		assertEquals("Eingabefehler", klickeUndSchließeWarnung(finde(grafik, Button.class).get(0)));
		// Still exactly one pending exception, so nothing was passed on.
		assertEquals(1, mitStil.previewExceptions().size());

		Wahl wahl = new Wahl();
		grafik = new Fallluf6sungsgrafik(new StrategiewahlFehltExceptionFallluf6sungAWTAdapter(
				(StrategiewahlFehltException) wahl.previewExceptions().get(0)));
		// Same check for a strategy choice without a selection.
		assertEquals("Eingabefehler", klickeUndSchließeWarnung(finde(grafik, Button.class).get(0)));
		assertEquals(1, wahl.previewExceptions().size());
	}
}
