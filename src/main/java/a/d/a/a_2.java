/*
 * A column of a partition grid: its index, minimum width and insets, and the position and width
 * that the layout gives it.
 */
package a.d.a;

public class a_2 implements app.layout.grid.ColumnSpec, a.d.grid.Column
{
	private final int index;
	private double minWidth;
	private double leftInset;
	private double rightInset;
	private double position;
	private double width;

	public a_2(int index)
	{
		this.index = index;
	}

	/** The index of the column. */
	public int f()
	{
		return index;
	}

	public int getIndex()
	{
		return index;
	}

	public double getMinWidth()
	{
		return minWidth;
	}

	public void setMinWidth(double minWidth)
	{
		this.minWidth = minWidth;
	}

	public double getLeftInset()
	{
		return leftInset;
	}

	public void setLeftInset(double leftInset)
	{
		this.leftInset = leftInset;
	}

	public double getRightInset()
	{
		return rightInset;
	}

	public void setRightInset(double rightInset)
	{
		this.rightInset = rightInset;
	}

	public double getPosition()
	{
		return position;
	}

	public void setPosition(double position)
	{
		this.position = position;
	}

	public double getWidth()
	{
		return width;
	}

	public void setWidth(double width)
	{
		this.width = width;
	}
}
