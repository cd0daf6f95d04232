/*
 * Tests the fact map. Looking up a missing key, or a key holding the wrong type, throws an
 * exception naming the key and a question. Changing a detail after a lookup notifies the
 * invalidator passed with that lookup, and the map renders its contents as text.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Person;

import org.junit.Test;

public class SachverhaltTest {
	private static final String NL = System.lineSeparator();

	@Test
	public void fehlendeDetailsWerdenErfragtUndÄnderungenGemeldet() throws Exception {
		SachverhaltHashMap sachverhalt = new SachverhaltHashMap();
		// A one-element array, so the anonymous invalidator can count calls.
		final int[] invalidierungen = {0};
		Invalidator invalidator = new Invalidator() {
			@Override
			public void invalidate() {
				invalidierungen[0]++;
			}
		};
		try {
			sachverhalt.getElement("Alter", Sachverhaltsdetail.class, invalidator);
			fail();
		} catch (SachverhaltsdetailFehltException e) {
			assertEquals("Alter", e.getKey());
			// The question quotes the key in German quotation marks.
			assertTrue(e.getFrage().contains("„Alter“"));
		}
		Sachverhaltsdetail<Integer> alter = new Sachverhaltsdetail<Integer>();
		alter.set(17);
		sachverhalt.addElement("Alter", alter);
		assertSame(alter, sachverhalt.getElement("Alter", Sachverhaltsdetail.class, invalidator));
		alter.set(18);
		// Only the change made after the lookup registered the invalidator counts; set(17) before
		// it does not.
		assertEquals(1, invalidierungen[0]);
		// Each entry renders as a line break, "key: ", a line break, the value and a final line
		// break.
		assertEquals(NL + "Alter: " + NL + "18" + NL, sachverhalt.getText());
	}

	@Test
	public void falscherTypGiltAlsFehlend() {
		SachverhaltHashMap sachverhalt = new SachverhaltHashMap();
		sachverhalt.addElement("Käufer", new Sachverhaltsdetail<String>());
		try {
			// A plain detail is present, but Person is requested, so the key counts as missing and
			// the exception reports the requested type.
			sachverhalt.getElement("Käufer", Person.class, null);
			fail();
		} catch (SachverhaltsdetailFehltException e) {
			assertEquals("Käufer", e.getKey());
			assertEquals(Person.class, e.getType());
		}
	}
}
