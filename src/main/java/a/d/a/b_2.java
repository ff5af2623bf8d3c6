/*
 * A row of a partition grid: its index, minimum height and insets, and the position and height
 * that the layout gives it.
 */
package a.d.a;

public class b_2 implements app.layout.grid.RowSpec, a.d.grid.Row
{
	private final int index;
	private double minHeight;
	private double topInset;
	private double bottomInset;
	private double position;
	private double height;

	public b_2(int index)
	{
		this.index = index;
	}

	/** The index of the row. */
	public int a()
	{
		return index;
	}

	public int getIndex()
	{
		return index;
	}

	public double getMinHeight()
	{
		return minHeight;
	}

	public void setMinHeight(double minHeight)
	{
		this.minHeight = minHeight;
	}

	public double getTopInset()
	{
		return topInset;
	}

	public void setTopInset(double topInset)
	{
		this.topInset = topInset;
	}

	public double getBottomInset()
	{
		return bottomInset;
	}

	public void setBottomInset(double bottomInset)
	{
		this.bottomInset = bottomInset;
	}

	public double getPosition()
	{
		return position;
	}

	public void setPosition(double position)
	{
		this.position = position;
	}

	public double getHeight()
	{
		return height;
	}

	public void setHeight(double height)
	{
		this.height = height;
	}
}
