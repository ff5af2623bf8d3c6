/*
 * The rectangle of a node: its top-left corner, width and height.
 */
package a.d;

public class bQ implements app.layout.NodeRect
{
	private double x;
	private double y;
	private double width;
	private double height;

	bQ(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	/** The left side. */
	public double b()
	{
		return x;
	}

	/** The top side. */
	public double c()
	{
		return y;
	}

	/** The width. */
	public double d()
	{
		return width;
	}

	/** The height. */
	public double a()
	{
		return height;
	}

	/** Moves the top-left corner to (x, y). */
	public void b(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	void setSize(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}

	public void setLocation(double x, double y)
	{
		b(x, y);
	}
}
