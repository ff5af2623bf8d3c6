/*
 * Curve (1 - d)² that falls from 1 at 0 to 0 at 1 and stays 0 beyond; for example, evaluate(0.5)
 * gives 0.25.
 */
package app.layout.force;

class QuadNegCurve
	implements Curve
{

	QuadNegCurve()
	{
	}

	public double evaluate(double d)
	{
		if (isPastEnd(d))
			return 0.0D;
		else
			return (1.0D - d) * (1.0D - d);
	}

	public boolean isPastEnd(double d)
	{
		return d >= 1.0D;
	}

	public String getName()
	{
		return "Quad Neg";
	}
}
