package de.melribex.studium.informatik.masterarbeit.werkzeugkasten.awt;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * Eingabefeld für ein Datum in deutscher Schreibweise, z. B. „17.12.2026 14:30“. Sobald der Text
 * ein gültiges Datum ist, gilt es und alle registrierten Listener erhalten ein ActionEvent; anderer
 * Text ändert nichts.
 */
public class DatumEditor extends Panel {
	private static final long serialVersionUID = 1L;

	private ZonedDateTime datum;
	private final boolean mitUhrzeit;
	private final DateTimeFormatter format;
	private List<ActionListener> listener = new ArrayList<ActionListener>();

	/**
	 * @param mitUhrzeit ob die Uhrzeit mitbearbeitet wird; ohne sie bleibt die des Startwerts.
	 */
	public DatumEditor(ZonedDateTime datum, boolean mitUhrzeit) {
		this.datum = datum;
		this.mitUhrzeit = mitUhrzeit;
		this.format = DateTimeFormatter.ofPattern(mitUhrzeit ? "dd.MM.uuuu HH:mm" : "dd.MM.uuuu")
				.withResolverStyle(ResolverStyle.STRICT);
		setLayout(new BorderLayout());
		final TextField feld = new TextField(format.format(datum));
		feld.addTextListener(new TextListener() {
			@Override
			public void textValueChanged(TextEvent e) {
				try {
					setDatum(feld.getText());
				} catch (DateTimeParseException e1) {
					// Noch kein gültiges Datum: der bisherige Wert bleibt.
				}
			}
		});
		add(feld, BorderLayout.CENTER);
	}

	private void setDatum(String text) {
		LocalDateTime eingabe = mitUhrzeit ? LocalDateTime.parse(text, format)
				: LocalDate.parse(text, format).atTime(datum.toLocalTime());
		datum = ZonedDateTime.of(eingabe, datum.getZone());
		for (ActionListener l : listener) {
			l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Datum geändert"));
		}
	}

	public void registerListener(ActionListener l) {
		listener.add(l);
	}

	public ZonedDateTime get() {
		return datum;
	}
}
