/*
 * How a parameter's slider maps onto its range.
 */
package app.layout.force;

public enum Scale
{
	LINEAR, SQUARE, FINE
}
