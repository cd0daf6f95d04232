/*
 * Reports a missing or wrongly typed fact element and carries its key, the expected element type
 * and the question to show the user.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public class SachverhaltsdetailFehltException extends EingabeFehltException {
	
	private static final long serialVersionUID = 1L;
	private String key;
	private Class<? extends Sachverhaltselement> type;
	private String frage;

	public SachverhaltsdetailFehltException(String key, Class<? extends Sachverhaltselement> type) {
		// Builds the default question from the key; for example, key "Alter" asks for the value of
		// „Alter“.
		this(key, type, "Bitte geben Sie den Wert zum Sachverhaltselement „" + key + "“ ein.");
	}
	
	public SachverhaltsdetailFehltException(String key, Class<? extends Sachverhaltselement> type, String frage) {
		super();
		this.key = key;
		this.type = type;
		this.frage = frage;
	}

	public String getKey() {
		return key;
	}

	public Class<? extends Sachverhaltselement> getType() {
		return type;
	}

	public String getFrage() {
		return frage;
	}
	
}
