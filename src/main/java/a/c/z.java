/*
 * A point of the plane.
 */
package a.c;

public class z
{
	private final double x;
	private final double y;

	public z(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	/** The x coordinate. */
	public double b()
	{
		return x;
	}

	/** The y coordinate. */
	public double a()
	{
		return y;
	}
}
