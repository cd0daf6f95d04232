package de.melribex.studium.informatik.masterarbeit.werkzeugkasten;

/**
 * Markierung für ein Hilfsgutachten innerhalb einer Falllösung.
 *
 */
public class Fallluf6sungHilfsgutachtenmarker extends Fallluf6sung {

}
