/*
 * Tests sequences of checkpoints built from the Testfall helpers Und, Oder, Fest and Wahl. Results
 * must not depend on whether text was requested first. Dependent elements are skipped after a
 * failure or after a strategy choice that ends the sequence. A marker separates the deciding
 * element from the rest, a custom comparator overrides the expected result, and Rechtsfolge
 * equality requires the same class.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Falsch;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Wahr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.StrategiewahlFehltException.Auswahlmuf6glichkeit;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Fest;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Oder;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Und;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Wahl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TatbestandPrufcfungsfolgeTest {
	private static final String NL = System.lineSeparator();

	/**
	 * An independent element, always examined.
	 */
	private static Prufcfungsfolgenelement element(String name, Rechtsfolge rechtsfolge) {
		return new Prufcfungsfolgenelement(new Fest(name, rechtsfolge));
	}

	/**
	 * The true flag makes the element dependent, so it is skipped when an earlier element has
	 * already failed.
	 */
	private static Prufcfungsfolgenelement abhängig(String name, Rechtsfolge rechtsfolge) {
		return new Prufcfungsfolgenelement(new Fest(name, rechtsfolge), true);
	}

	/**
	 * Returns the classes of the top stage's parts, which shows where a marker was inserted.
	 */
	private static List<Class<?>> teile(Tatbestand folge) throws EingabeFehltException {
		List<Class<?>> teile = new ArrayList<Class<?>>();
		for (Fallluf6sung teil : ((Fallluf6sungStufe) folge.getFalllösung()).subsumption) {
			teile.add(teil.getClass());
		}
		return teile;
	}

	@Test
	public void ergebnisHängtNichtDavonAbObZuvorEinTextVerlangtWurde() throws Exception {
		Und und = new Und(abhängig("X", Wahr), abhängig("Y", Falsch));
		assertEquals(Falsch, und.getRechtsfolge());
		// The short text form ends with ": (-)" for a negative result.
		assertTrue(und.toString().endsWith(": (-)"));

		Und undNachText = new Und(abhängig("X", Wahr), abhängig("Y", Falsch));
		assertTrue(undNachText.getGutachten().endsWith("Nicht alles liegt vor." + NL));
		assertEquals(Falsch, undNachText.getRechtsfolge());

		// For Oder, one element that is met is enough.
		assertEquals(Wahr, new Oder(element("X", Falsch), element("Y", Wahr)).getRechtsfolge());
	}

	@Test
	public void abhängigesElementNachFehlschlagÜbersprungen() throws Exception {
		// X fails, so the dependent Y is left out, while the independent Z is still examined. The
		// result stays Falsch.
		Und und = new Und(element("X", Falsch), abhängig("Y", Wahr), element("Z", Wahr));
		String gutachten = und.getGutachten();
		assertTrue(gutachten.contains("X könnte vorliegen."));
		assertFalse(gutachten.contains("Y könnte vorliegen."));
		assertTrue(gutachten.contains("Z könnte vorliegen."));
		assertEquals(Falsch, und.getRechtsfolge());
	}

	@Test
	public void strategiewahlBeendetOderSetztFort() throws Exception {
		Wahl unproblematisch = new Wahl();
		Und beendet = new Und(new Prufcfungsfolgenelement(unproblematisch, Auswahlmuf6glichkeit.UnproblematischGegeben),
				abhängig("Y", Falsch));
		try {
			beendet.getRechtsfolge();
			fail();
		} catch (StrategiewahlFehltException e) {
			// Answering UnproblematischGegeben ends the sequence as Wahr, even though the later Y
			// would be Falsch.
			e.setResult(Auswahlmuf6glichkeit.UnproblematischGegeben);
		}
		assertEquals(Wahr, beendet.getRechtsfolge());
		assertFalse(beendet.getGutachten().contains("Y könnte vorliegen."));

		Wahl genau = new Wahl();
		Und fortgesetzt = new Und(new Prufcfungsfolgenelement(genau, Auswahlmuf6glichkeit.UnproblematischGegeben),
				abhängig("Y", Falsch));
		((StrategiewahlFehltException) genau.previewExceptions().get(0)).setResult(Auswahlmuf6glichkeit.GenauePrüfung);
		assertEquals(Falsch, fortgesetzt.getRechtsfolge());
		assertTrue(fortgesetzt.getGutachten().contains("Y könnte vorliegen."));
	}

	@Test
	public void hilfsgutachtenmarkerNachDemEntscheidendenElement() throws Exception {
		List<Class<?>> mitMarker = new ArrayList<Class<?>>();
		mitMarker.add(Fallluf6sungStufe.class);
		mitMarker.add(Fallluf6sungHilfsgutachtenmarker.class);
		mitMarker.add(Fallluf6sungStufe.class);
		// The marker follows the element that settles the result: the first Falsch in an Und, or
		// the first Wahr in an Oder. When nothing settles early, no marker appears.
		assertEquals(mitMarker, teile(new Und(element("X", Falsch), element("Z", Wahr))));
		assertEquals(mitMarker, teile(new Oder(element("X", Wahr), element("Z", Falsch))));
		assertFalse(teile(new Und(element("X", Wahr), element("Z", Wahr))).contains(Fallluf6sungHilfsgutachtenmarker.class));
	}

	@Test
	public void vergleicherErsetztDenStandardvergleich() throws Exception {
		Prufcfungsfolgenelement x = element("X", Falsch);
		// The comparator treats Falsch as the expected result, so X counts as met and the
		// one-element Und is Wahr.
		x.setRechtsfolgenVergleicher(new RechtsfolgenVergleicher() {
			@Override
			public boolean isErwarteteRechtsfolge(Rechtsfolge ergebnis) {
				return ergebnis == Falsch;
			}
		});
		assertEquals(Wahr, new Und(x).getRechtsfolge());
	}

	@Test
	public void rechtsfolgenSindNurInDerselbenKlasseGleich() {
		// Both hold "x", yet they are unequal in both directions because their classes differ.
		RechtsfolgeStandardtyp<String> standard = new RechtsfolgeStandardtyp<String>("x");
		RechtsfolgeText text = new RechtsfolgeText("x");
		assertEquals(text, new RechtsfolgeText("x"));
		assertFalse(text.equals(new RechtsfolgeText("y")));
		assertFalse(text.equals(standard));
		assertFalse(standard.equals(text));
	}
}
