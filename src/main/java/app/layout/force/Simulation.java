/*
 * One iteration of a force layout run: the run's data, the iteration count, the run's completion
 * (the filter's weight after the previous iteration), the force constant, the radius range of the
 * nodes, the random source and the driver that runs it.
 */
package app.layout.force;

public class Simulation
{
	private final ForceLayouter source;
	private final LayoutData data;
	private final int iterationCount;
	private final double completion;

	Simulation(ForceLayouter source, LayoutData data, int iterationCount, double completion)
	{
		this.source = source;
		this.data = data;
		this.iterationCount = iterationCount;
		this.completion = completion;
	}

	public LayoutData getContext()
	{
		return data;
	}

	/** The distance at which forces balance: the run's default edge length. */
	public double getForceConstant()
	{
		return data.getLayoutContext().getDefaultEdgeLength();
	}

	/** The centre of the layout: that of the nodes when the run began, so it stays put. */
	public Vector32 getCenter()
	{
		return data.getRunCenter();
	}

	public double getCompletion()
	{
		return completion;
	}

	public int getIterationCount()
	{
		return iterationCount;
	}

	public Object getSource()
	{
		return source;
	}

	public double getMinRadius()
	{
		return data.getMinRadius();
	}

	public double getMaxRadius()
	{
		return data.getMaxRadius();
	}

	public RandomSource getRandom()
	{
		return data.getRandom();
	}
}
