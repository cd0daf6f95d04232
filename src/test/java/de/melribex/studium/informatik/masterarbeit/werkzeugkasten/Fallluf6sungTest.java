/*
 * Checks two services of the solution tree. A preview of missing inputs lists each exception
 * object once. A stage taken from getFalllösung can overwrite the checkpoint behind it, either
 * with fixed texts and a result or with a whole replacement checkpoint.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Falsch;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.RechtsfolgeWahrheitswert.Wahr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Fest;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Manuell;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Und;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class Fallluf6sungTest {

	@Test
	public void vorschauNenntJedeFehlendeEingabeEinmal() {
		// One exception object shared by the second checkpoint, so the Und below meets the same
		// instance twice.
		final EingabeFehltException gemeinsam = new Manuell().previewExceptions().get(0);
		Tatbestand teil = new Fest("T", Wahr) {
			@Override
			public List<EingabeFehltException> previewExceptions() {
				return Arrays.asList(gemeinsam);
			}
		};
		List<EingabeFehltException> vorschau = new Und(new Prufcfungsfolgenelement(new Manuell()),
				new Prufcfungsfolgenelement(teil), new Prufcfungsfolgenelement(teil)).previewExceptions();
		// Three sources but two entries: the repeated instance counts once, in order of first
		// appearance.
		assertEquals(2, vorschau.size());
		assertTrue(vorschau.get(0) instanceof SubsumptionFehltException);
		assertSame(gemeinsam, vorschau.get(1));
	}

	@Test
	public void prüfungInDerLösungErsetzen() throws Exception {
		Und und = new Und(new Prufcfungsfolgenelement(new Fest("X", Falsch)), new Prufcfungsfolgenelement(new Fest("Y", Wahr)));
		// subsumption[0] is X's stage. Overwriting it changes X from Falsch to Wahr, which turns
		// the whole Und to Wahr.
		Fallluf6sung x = ((Fallluf6sungStufe) und.getFalllösung()).subsumption[0];
		x.überschreibePrüfung(Wahr, "X neu?", "Definition neu", "Subsumption neu", "X neu ist erfüllt.");
		assertEquals(Wahr, und.getRechtsfolge());
		assertTrue(und.getGutachten().contains("Subsumption neu"));

		// Read again from a fresh getFalllösung before the second replacement.
		x = ((Fallluf6sungStufe) und.getFalllösung()).subsumption[0];
		x.überschreibeTatbestand(new Fest("N", Falsch));
		assertEquals(Falsch, und.getRechtsfolge());

		try {
			// A checkpoint that stands alone has no parent able to swap it out, so replacing it
			// must throw.
			new Fest("A", Wahr).getFalllösung().überschreibeTatbestand(new Fest("N", Falsch));
			fail();
		} catch (TatbestandsaustauschUnmuf6glichException e) {
			// Ohne Austauscher kein Austausch.
		}
	}
}
