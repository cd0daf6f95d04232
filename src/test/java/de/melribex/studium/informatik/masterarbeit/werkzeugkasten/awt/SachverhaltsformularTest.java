/*
 * Tests the form that edits Sachverhalt elements. Changes in a control are written to the element
 * at once, so the assertions read the element right after each simulated input; number and date
 * fields reject input that does not parse and put back the last valid text. Enum details appear as
 * grouped checkboxes, unset details as a hint label, and editable elements bring their own editor.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.finde;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.klicke;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.tippe;
import static de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.wähle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import de.melribex.steuerelemente.Button;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Invalidator;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sachverhaltsdetail;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Sprachstil;
import de.melribex.studium.informatik.masterarbeit.werkzeugkasten.Testfall.Person;

import java.awt.Checkbox;
import java.awt.TextField;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import org.junit.Test;

public class SachverhaltsformularTest {

	@Test
	public void formularBearbeitetSachverhaltUndSchließt() {
		Sachverhaltsdetail<Sprachstil> stil = new Sachverhaltsdetail<Sprachstil>();
		stil.set(Sprachstil.Gutachten);
		Sachverhaltsformular formular = new Sachverhaltsformular(stil);
		SachverhaltsformularFenster fenster = new SachverhaltsformularFenster("Stil", formular);
		List<Checkbox> optionen = finde(formular, Checkbox.class);
		// Index 1 holds Gutachten, and the current value is the group's selected box.
		assertEquals("Gutachten", optionen.get(1).getLabel());
		assertSame(optionen.get(1), optionen.get(1).getCheckboxGroup().getSelectedCheckbox());
		// Selecting a box writes the value at once, before any button is clicked.
		wähle(optionen.get(2));
		assertEquals(Sprachstil.Urteil, stil.get());
		// The first button closes the window and disposes it.
		klicke(finde(formular, Button.class).get(0));
		assertFalse(fenster.isDisplayable());

		// A no-op editor; only its place in the component tree is checked.
		final SachverhaltselementEditable.Editor editor = new SachverhaltselementEditable.Editor() {
			private static final long serialVersionUID = 1L;

			@Override
			public void aktualisieren() {
			}
		};
		SachverhaltselementEditable eigenes = new SachverhaltselementEditable() {
			@Override
			public Editor getEditor() {
				return editor;
			}

			@Override
			public void registerListener(Invalidator listener) {
			}

			@Override
			public String getText() {
				return "";
			}
		};
		// The form adds the element's own editor directly as its child.
		assertSame(new Sachverhaltsformular(eigenes), editor.getParent());

		// Ein noch nicht gesetztes Detail erhält einen Hinweis statt eines Eingabefelds.
		assertEquals(1, finde(new Sachverhaltsformular(new Sachverhaltsdetail<String>()), WrapLabel.class).size());
	}

	@Test
	public void zahlenfelderStellenUngültigeEingabenZurück() {
		Sachverhaltsdetail<Integer> alter = new Sachverhaltsdetail<Integer>();
		alter.set(17);
		TextField alterFeld = finde(new Sachverhaltsformular(alter), TextField.class).get(0);
		tippe(alterFeld, "18");
		// "18x" does not parse, so the value stays 18 and the field shows the last valid text
		// again.
		tippe(alterFeld, "18x");
		assertEquals(Integer.valueOf(18), alter.get());
		assertEquals("18", alterFeld.getText());

		Person person = new Person();
		// The third text field edits größe; it shows the value with a decimal comma and accepts a
		// comma on input.
		TextField größeFeld = finde(new Sachverhaltsformular(person), TextField.class).get(2);
		assertEquals("1,5", größeFeld.getText());
		tippe(größeFeld, "1,75");
		tippe(größeFeld, "groß");
		assertEquals(Double.valueOf(1.75), person.größe);
		assertEquals("1,75", größeFeld.getText());
	}

	@Test
	public void datumseditorÜbernimmtNurGültigeDaten() {
		ZoneId zone = ZoneId.of("Europe/Berlin");
		Sachverhaltsdetail<ZonedDateTime> termin = new Sachverhaltsdetail<ZonedDateTime>();
		termin.set(ZonedDateTime.of(2026, 12, 17, 14, 30, 0, 0, zone));
		TextField feld = finde(new Sachverhaltsformular(termin), TextField.class).get(0);
		// Dates are shown and entered as day.month.year hours:minutes.
		assertEquals("17.12.2026 14:30", feld.getText());
		tippe(feld, "01.03.2027 09:15");
		assertEquals(ZonedDateTime.of(2027, 3, 1, 9, 15, 0, 0, zone), termin.get());
		// A day that does not exist in its month is rejected instead of rolled over, and free text
		// is rejected too; both leave the value unchanged.
		tippe(feld, "31.02.2027 09:15");
		tippe(feld, "morgen");
		assertEquals(ZonedDateTime.of(2027, 3, 1, 9, 15, 0, 0, zone), termin.get());
	}
}
