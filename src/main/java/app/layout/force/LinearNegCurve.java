package app.layout.force;

/**
 * Line that falls from 1 at 0 to 0 at 0.75 and is 0 beyond; for example, evaluate(0.375) gives
 * 0.5.
 */
class LinearNegCurve
	implements Curve
{

	LinearNegCurve()
	{
	}

	public double evaluate(double d)
	{
		if (isPastEnd(d))
			return 0.0D;
		else
			return (-4D * d) / 3D + 1.0D;
	}

	public boolean isPastEnd(double d)
	{
		return d >= 0.75D;
	}

	public String getName()
	{
		return "Linear 0.75 NEG";
	}
}
