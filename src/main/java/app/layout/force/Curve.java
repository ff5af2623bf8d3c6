/*
 * A named response curve: the value for one input, and the name it is chosen by.
 */
package app.layout.force;

interface Curve
{
	double evaluate(double x);

	String getName();
}
