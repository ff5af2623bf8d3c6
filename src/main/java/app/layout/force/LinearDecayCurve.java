/*
 * Curve that falls linearly from 1 at 0 to 0 at 2 and stays 0 beyond; for example, evaluate(0.5)
 * gives 0.75.
 */
package app.layout.force;

class LinearDecayCurve
	implements Curve
{

	LinearDecayCurve()
	{
	}

	public double evaluate(double d)
	{
		if (isPastEnd(d))
			return 0.0D;
		else
			return 1.0D - d / 2D;
	}

	public boolean isPastEnd(double d)
	{
		return d >= 2D;
	}

	public String getName()
	{
		return "Linear Dec 0.5";
	}
}
