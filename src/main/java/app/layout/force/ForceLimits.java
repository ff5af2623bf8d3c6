/*
 * Decides when a layout run is finished and how far it has come. accepts() is true when any of
 * these holds: graph.y() is below 2; the elapsed time exceeds maxEdges; the iterations run, this
 * one included, reach maxNodes; or both maximum and average movement fall under springLength and
 * minDisplacement. weight() returns 1 once accepts() holds. Otherwise it returns a progress value
 * in [0, 1), taken as the largest of three ratios: movement, iterations and time.
 */
package app.layout.force;

public class ForceLimits implements NodeFilter
{

	public ForceLimits()
	{
		this(0.050000000000000003D, 0.029999999999999999D);
	}

	public ForceLimits(double springLength, double minDisplacement)
	{
		// Both limits start at their type's maximum, which weight() treats as having no limit.
		maxNodes = 0x7fffffff;
		maxEdges = 0x7fffffffffffffffL;
		this.springLength = springLength;
		this.minDisplacement = minDisplacement;
	}

	public double getSpringLength()
	{
		return springLength;
	}

	public void setSpringLength(double springLength)
	{
		this.springLength = springLength;
	}

	public double getMinDisplacement()
	{
		return minDisplacement;
	}

	public void setMinDisplacement(double minDisplacement)
	{
		this.minDisplacement = minDisplacement;
	}

	public int getMaxNodes()
	{
		return maxNodes;
	}

	public void setMaxNodes(int maxNodes)
	{
		// Zero stands for no limit and is stored as Integer.MAX_VALUE.
		if (maxNodes == 0)
		{
			this.maxNodes = 0x7fffffff;
			if (!LayoutSettings.DEBUG)
				return;
		}
		this.maxNodes = maxNodes;
	}

	public long getMaxEdges()
	{
		return maxEdges;
	}

	public void setMaxEdges(long maxEdges)
	{
		if (maxEdges == 0L)
		{
			this.maxEdges = 0x7fffffffffffffffL;
			if (!LayoutSettings.DEBUG)
				return;
		}
		this.maxEdges = maxEdges;
	}

	public double weight(Simulation iteration)
	{
		if (accepts(iteration))
		{
			return 1.0D;
		} else
		{
			double edgeSaturated = 1.0D - springLength;
			// Example: springLength 0.05 and max movement 0.5 give 1 - 0.45 / 0.95 ≈ 0.526; at max
			// movement 0.05 the ratio reaches 1.
			double lengthSaturated = 1.0D - (iteration.getContext().getMaxMovement() - springLength) / edgeSaturated;
			double maxSaturated = 0.0D;
			// Only a real iteration limit adds a ratio; for example, 30 iterations out of 100
			// gives 0.3.
			if (maxNodes > 0 && maxNodes < 0x7fffffff)
				maxSaturated = (double)(iteration.getIterationCount() + 1) / (double)maxNodes;
			double saturated = Math.max(lengthSaturated, maxSaturated);
			double countSaturated = 0.0D;
			if (maxEdges > 0L && maxEdges < 0x7fffffffffffffffL)
				countSaturated = (double)((ForceContext)iteration.getSource()).getElapsedTime() / (double)maxEdges;
			saturated = Math.max(saturated, countSaturated);
			if (saturated < 0.0D)
				saturated = 0.0D;
			// Values above 1 are held just under 1, so exactly 1 is returned only through
			// accepts().
			if (saturated > 1.0D)
				saturated = 0.99999989999999999D;
			return saturated;
		}
	}

	public boolean accepts(Simulation iteration)
	{
		// getSource() must be a ForceContext, or the cast throws ClassCastException.
		return iteration.getContext().getGraph().y() < 2 || ((ForceContext)iteration.getSource()).getElapsedTime() > maxEdges || iteration.getIterationCount() + 1 >= maxNodes || iteration.getContext().getMaxMovement() < springLength && iteration.getContext().getAverageMovement() < minDisplacement;
	}

	protected double springLength;
	protected double minDisplacement;
	protected int maxNodes;
	protected long maxEdges;
}
