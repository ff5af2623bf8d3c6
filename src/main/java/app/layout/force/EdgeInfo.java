/*
 * The layout record of one edge: its rest length and thickness.
 */
package app.layout.force;

public class EdgeInfo
{
	private final a.i.I edge;
	private double length;
	private double thickness;

	EdgeInfo(a.i.I edge, double length)
	{
		this.edge = edge;
		this.length = length;
	}

	public a.i.I getEdge()
	{
		return edge;
	}

	public double getLength()
	{
		return length;
	}

	public void setLength(double length)
	{
		this.length = length;
	}

	public double getThickness()
	{
		return thickness;
	}

	private double[] fromEnd;
	private double[] toEnd;

	/** Records the force at the edge's from end: its place, weight and slope. */
	void setFromEnd(double from, double weight, double slope)
	{
		fromEnd = new double[] {from, weight, slope};
	}

	/** Records the force at the edge's to end: its place, power and offset. */
	void setToEnd(double to, double power, double offset)
	{
		toEnd = new double[] {to, power, offset};
	}
}
