/*
 * Truth-value Rechtsfolge whose constants print as (+) for true and (-) for false.
 */
package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

public enum RechtsfolgeWahrheitswert implements Rechtsfolge {
	Wahr {
		@Override
		public String toString() {
			return "(+)";
		}
	},
	Falsch {
		@Override
		public String toString() {
			return "(-)";
		}
	};
}
