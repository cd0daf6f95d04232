/*
 * Tests how Fallluf6sungsgrafik turns a solution tree into wrapped labels: each kind of text gets
 * its own background, nesting moves a label one grid column right, and a stage that appears twice
 * is shown in full only once. The last test checks how WrapLabel's preferred size follows its line
 * breaks.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Falsch;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Wahr;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.finde;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Fallluf6sungStufe;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Prufcfungsfolgenelement;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Fest;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Und;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class Fallluf6sungsgrafikTest {

	@Test
	public void lösungsgrafikZeigtStufenFarbigUndEingerückt() throws Exception {
		// A is (-), so the conjunction fails at its first element.
		Und und = new Und(new Prufcfungsfolgenelement(new Fest("A", Falsch)), new Prufcfungsfolgenelement(new Fest("B", Wahr)));
		Fallluf6sungsgrafik grafik = new Fallluf6sungsgrafik(und.getFalllösung());
		// Labels are keyed by text; the texts here are all distinct, so none overwrites another.
		Map<String, WrapLabel> zeilen = new HashMap<String, WrapLabel>();
		for (WrapLabel zeile : finde(grafik, WrapLabel.class)) {
			zeilen.put(zeile.getText(), zeile);
		}
		// Obersatz lines share one background on both levels, while definition, subsumption,
		// result and Hilfsgutachten lines each get their own.
		assertEquals(new Color(155, 187, 89), zeilen.get("Alles könnte vorliegen.").getBackground());
		assertEquals(new Color(155, 187, 89), zeilen.get("A könnte vorliegen.").getBackground());
		assertEquals(new Color(75, 172, 198), zeilen.get("Definition A").getBackground());
		assertEquals(new Color(128, 100, 162), zeilen.get("Subsumption A").getBackground());
		assertEquals(new Color(247, 150, 70), zeilen.get("A ist (-).").getBackground());
		assertEquals(new Color(200, 200, 200), zeilen.get("Hilfsgutachten").getBackground());
		GridBagLayout layout = (GridBagLayout) grafik.getLayout();
		// Nesting shows as the grid column: the outer Obersatz sits in column 0, the nested one in
		// column 1.
		assertEquals(0, layout.getConstraints(zeilen.get("Alles könnte vorliegen.")).gridx);
		assertEquals(1, layout.getConstraints(zeilen.get("A könnte vorliegen.")).gridx);

		Fallluf6sungsgrafikFenster fenster = new Fallluf6sungsgrafikFenster("Lösung", grafik);
		assertTrue(fenster.isShowing());
		fenster.dispose();
	}

	@Test
	public void wiederholteStufeNurMitErgebnissatz() {
		// This stage has its own subsumption; the outer stage below has none and holds the same
		// inner stage object twice.
		Fallluf6sungStufe innen = new Fallluf6sungStufe("I?", "Definition I", "Subsumption I", "I ist erfüllt.");
		Fallluf6sungsgrafik grafik = new Fallluf6sungsgrafik(new Fallluf6sungStufe("O?", "Definition O", "O ist erfüllt.", innen, innen));
		List<String> texte = new ArrayList<String>();
		for (WrapLabel zeile : finde(grafik, WrapLabel.class)) {
			texte.add(zeile.getText());
		}
		// The second occurrence of the stage is reduced to its result sentence with " (s. o.)"
		// before the full stop, and the outer result comes last.
		assertEquals(Arrays.asList("O?", "Definition O", "I?", "Definition I", "Subsumption I", "I ist erfüllt.",
				"I ist erfüllt (s. o.).", "O ist erfüllt."), texte);
	}

	@Test
	public void wrapLabelBrichtAnLeerzeichenUndZeilenumbrüchen() {
		int eineZeile = new WrapLabel("eins zwei drei").getPreferredSize().height;
		// With a width of 9 the test expects two lines and with 8 three; "eins zwei" has 9
		// characters, so only the wider label keeps it on one line.
		int zweiZeilen = new WrapLabel("eins zwei drei", 9).getPreferredSize().height;
		int dreiZeilen = new WrapLabel("eins zwei drei", 8).getPreferredSize().height;
		assertTrue(zweiZeilen > eineZeile);
		// Each further line adds the same height.
		assertEquals(zweiZeilen - eineZeile, dreiZeilen - zweiZeilen);
		// A line separator forces a break just as wrapping does.
		assertEquals(zweiZeilen, new WrapLabel("eins" + System.lineSeparator() + "zwei drei").getPreferredSize().height);
		assertTrue(new WrapLabel("eins zwei drei", 9).getPreferredSize().width < new WrapLabel("eins zwei drei").getPreferredSize().width);
		// getText returns the text as given, without the inserted breaks.
		assertEquals("eins zwei drei", new WrapLabel("eins zwei drei", 8).getText());
	}
}
