/*
 * A width and a height.
 */
package a.c;

public class o
{
	private final double width;
	private final double height;

	public o(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	/** The width. */
	public double b()
	{
		return width;
	}

	/** The height. */
	public double a_4()
	{
		return height;
	}
}
