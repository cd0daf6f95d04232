package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Sprachstil, in dem eine Subsumption formuliert wird.
 *
 */
public enum Sprachstil implements Rechtsfolge {
	/**
	 * Sprachstil is also a Rechtsfolge, so a style can itself serve as a result value.
	 */
	Indifferent, Gutachten, Urteil
	
}
