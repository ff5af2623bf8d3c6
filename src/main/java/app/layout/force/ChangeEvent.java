/*
 * A change of the force along one edge: the edge's layout record, the from and to ends, the weight
 * and slope at the from end, and the power and offset at the to end.
 */
package app.layout.force;

import java.util.EventObject;

public class ChangeEvent extends EventObject
{
	private final EdgeInfo edge;
	private final double from;
	private final double to;
	private final double weight;
	private final double slope;
	private final double power;
	private final double offset;

	public ChangeEvent(Object source, EdgeInfo edge, double from, double to, double weight, double slope,
			double power, double offset)
	{
		super(source);
		this.edge = edge;
		this.from = from;
		this.to = to;
		this.weight = weight;
		this.slope = slope;
		this.power = power;
		this.offset = offset;
	}

	public EdgeInfo getEdge()
	{
		return edge;
	}

	public double getFrom()
	{
		return from;
	}

	public double getTo()
	{
		return to;
	}

	public double getWeight()
	{
		return weight;
	}

	public double getSlope()
	{
		return slope;
	}

	public double getPower()
	{
		return power;
	}

	public double getOffset()
	{
		return offset;
	}
}
