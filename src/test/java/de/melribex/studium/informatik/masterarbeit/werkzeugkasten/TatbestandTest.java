/*
 * Tests single checkpoints. It covers the text layout of opinion and judgment, user-entered
 * subsumptions and their drafts after the facts change, drafts built from the facts, strategy
 * choices, and disputes decided by the user. Answers are given through setResult on the thrown
 * exception, or in advance on an exception from previewExceptions. Later calls then use those
 * answers.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Falsch;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Wahr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException.Auswahlmuf6glichkeit;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Fest;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Manuell;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Streit;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Wahl;

import java.util.Arrays;

import org.junit.Test;

public class TatbestandTest {
	private static final String NL = System.lineSeparator();

	/**
	 * Entwirft die Subsumption aus dem Alter im Sachverhalt.
	 */
	static class Vorlage extends TatbestandManuellVorlage {
		private Sachverhalt sachverhalt;

		@Override
		public String getObersatz() {
			return "V könnte vorliegen.";
		}

		@Override
		public String getDefinition() {
			return "Definition V";
		}

		@Override
		protected String getErgebnissatz(Rechtsfolge rechtsfolge) {
			return "V ist " + rechtsfolge + ".";
		}

		@Override
		protected Class<? extends Rechtsfolge> getErgebnisClass() {
			return RechtsfolgeWahrheitswert.class;
		}

		@Override
		protected String getSubsumptionsentwurf() throws EingabeFehltException {
			// Passes itself as invalidator, so a later change to the age reaches this checkpoint.
			return "V ist " + sachverhalt.getElement("Alter", Sachverhaltsdetail.class, this).get() + " Jahre alt.";
		}

		@Override
		protected Rechtsfolge getRechtsfolgeentwurf() {
			return Wahr;
		}

		@Override
		public void setSachverhalt(Sachverhalt sachverhalt) {
			this.sachverhalt = sachverhalt;
		}

		@Override
		public void invalidate() {
		}
	}

	@Test
	public void gutachtenUrteilUndFalllösung() throws Exception {
		Fest a = new Fest("A", Wahr);
		// The opinion runs heading, definition, subsumption, result, one per line. The judgment
		// starts with the result and has no heading.
		assertEquals("A könnte vorliegen." + NL + "Definition A" + NL + "Subsumption A" + NL + "A ist (+)." + NL, a.getGutachten());
		assertEquals("A ist (+)." + NL + "Definition A" + NL + "Subsumption A" + NL, a.getUrteil());
		Fallluf6sungStufe stufe = (Fallluf6sungStufe) a.getFalllösung();
		assertEquals("A könnte vorliegen.", stufe.obersatz);
		assertEquals("Definition A", stufe.definition);
		assertEquals("Subsumption A", ((Fallluf6sungText) stufe.subsumption[0]).subsumption);
		assertEquals("A ist (+).", stufe.ergebnissatz);
	}

	@Test
	public void manuelleSubsumption() throws Exception {
		Manuell m = new Manuell();
		try {
			m.getGutachten();
			fail();
		} catch (SubsumptionFehltException e) {
			assertEquals("M könnte vorliegen.", e.getObersatz());
			assertEquals(RechtsfolgeWahrheitswert.class, e.getTypeofRechtsfolge());
			// Supplies the text and result; the next calls use them instead of throwing.
			e.setResult("Weil M.", Wahr);
		}
		assertEquals(Wahr, m.getRechtsfolge());
		assertTrue(m.getGutachten().endsWith("Weil M." + NL + "M ist (+)." + NL));
	}

	@Test
	public void entwürfeNachSachverhaltsänderungUndAusDerVorlage() throws Exception {
		Manuell m = new Manuell();
		((SubsumptionFehltException) m.previewExceptions().get(0)).setResult("Weil M.", Wahr);
		m.setSachverhalt(new SachverhaltHashMap());
		try {
			m.getRechtsfolge();
			fail();
		} catch (SubsumptionFehltException e) {
			assertEquals("vor Sachverhaltsänderung von Ihnen eingegeben: Weil M.", e.getSubsumptionsentwurf());
			assertEquals(Wahr, e.getRechtsfolgeentwurf());
		}

		Vorlage v = new Vorlage();
		SachverhaltHashMap sachverhalt = new SachverhaltHashMap();
		v.setSachverhalt(sachverhalt);
		try {
			v.getRechtsfolge();
			fail();
		} catch (SachverhaltsdetailFehltException e) {
			assertEquals("Alter", e.getKey());
		}
		Sachverhaltsdetail<Integer> alter = new Sachverhaltsdetail<Integer>();
		alter.set(20);
		sachverhalt.addElement("Alter", alter);
		try {
			v.getRechtsfolge();
			fail();
		} catch (SubsumptionFehltException e) {
			assertEquals("V ist 20 Jahre alt.", e.getSubsumptionsentwurf());
			assertEquals(Wahr, e.getRechtsfolgeentwurf());
		}
	}

	@Test
	public void strategiewahl() throws Exception {
		Wahl w = new Wahl();
		try {
			w.getRechtsfolge();
			fail();
		} catch (StrategiewahlFehltException e) {
			assertEquals("Ist S problematisch?", e.getObersatz());
			// The chosen option becomes the result, and the given reason becomes the subsumption.
			e.setResult(Auswahlmuf6glichkeit.UnproblematischNichtGegeben, "Offensichtlich nicht.");
		}
		assertEquals(Auswahlmuf6glichkeit.UnproblematischNichtGegeben, w.getRechtsfolge());
		assertEquals("Der Benutzer hat angegeben, dass dieser Prüfungspunkt unproblematisch nicht gegeben ist.", w.getErgebnissatz());
		assertEquals("Offensichtlich nicht.", w.getSubsumption(Sprachstil.Gutachten));
	}

	@Test
	public void meinungsstreit() throws Exception {
		Streit einig = new Streit(new Fest("A", Wahr), new Fest("B", Wahr));
		// Both views give Wahr, so no decision is asked and the shared result applies.
		assertEquals(Wahr, einig.getRechtsfolge());
		assertEquals("Alle Ansichten kommen vorliegend zum selben Ergebnis, sodass ein Streitentscheid entbehrlich ist.",
				einig.getStreitentscheid(Sprachstil.Gutachten));

		Streit streit = new Streit(new Fest("A", Wahr), new Fest("B", Falsch));
		try {
			streit.getRechtsfolge();
			fail();
		} catch (MeinungsstreitentscheidFehltException e) {
			assertEquals(Arrays.asList("Definition A", "Definition B"), e.getDefinitionsauswahl());
			// The index is zero-based: 1 picks B, which the texts below call the 2nd view.
			e.setResult(1, "B überzeugt.");
		}
		assertEquals(Falsch, streit.getRechtsfolge());
		assertEquals("B ist (-).", streit.getErgebnissatz());
	}

	@Test
	public void streitentscheidImGutachtenUndImUrteil() throws Exception {
		Streit streit = new Streit(new Fest("A", Wahr), new Fest("B", Falsch));
		((MeinungsstreitentscheidFehltException) streit.previewExceptions().get(0)).setResult(1, "B überzeugt.");
		// In the opinion the reason comes first and then the conclusion. In the judgment the
		// conclusion comes first and then the reason.
		assertEquals("B überzeugt." + NL + "Von den dargestellten Ansichten ist also die 2. Ansicht zutreffend.",
				streit.getStreitentscheid(Sprachstil.Gutachten));
		assertEquals("Von den dargestellten Ansichten ist die 2. Ansicht zutreffend." + NL + "B überzeugt.",
				streit.getStreitentscheid(Sprachstil.Urteil));
		assertEquals("Die strittige Rechtsfrage braucht hier nicht entschieden zu werden, da vorliegend alle Ansichten zum selben Ergebnis gelangen.",
				new Streit(new Fest("A", Wahr), new Fest("B", Wahr)).getStreitentscheid(Sprachstil.Urteil));
	}
}
