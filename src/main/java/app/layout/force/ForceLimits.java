/*
 * Decides when a layout run is finished and how far it has come. accepts() is true when any of
 * these holds: graph.y() is below 2; the elapsed time exceeds maxTime; the iterations run, this
 * one included, reach maxIterations; or both maximum and average movement fall under movementThreshold and
 * minDisplacement. weight() returns 1 once accepts() holds. Otherwise it returns a progress value
 * in [0, 1), taken as the largest of three ratios: movement, iterations and time.
 */
package app.layout.force;

public class ForceLimits implements NodeFilter
{

	public ForceLimits()
	{
		this(0.05D, 0.03D);
	}

	public ForceLimits(double movementThreshold, double minDisplacement)
	{
		// Both limits start at their type's maximum, which weight() treats as having no limit.
		maxIterations = Integer.MAX_VALUE;
		maxTime = Long.MAX_VALUE;
		this.movementThreshold = movementThreshold;
		this.minDisplacement = minDisplacement;
	}

	public double getMovementThreshold()
	{
		return movementThreshold;
	}

	public void setMovementThreshold(double movementThreshold)
	{
		this.movementThreshold = movementThreshold;
	}

	public double getMinDisplacement()
	{
		return minDisplacement;
	}

	public void setMinDisplacement(double minDisplacement)
	{
		this.minDisplacement = minDisplacement;
	}

	public int getMaxIterations()
	{
		return maxIterations;
	}

	public void setMaxIterations(int maxIterations)
	{
		// Zero stands for no limit and is stored as Integer.MAX_VALUE.
		if (maxIterations == 0)
		{
			this.maxIterations = Integer.MAX_VALUE;
			if (!LayoutSettings.DEBUG)
				return;
		}
		this.maxIterations = maxIterations;
	}

	public long getMaxTime()
	{
		return maxTime;
	}

	public void setMaxTime(long maxTime)
	{
		if (maxTime == 0L)
		{
			this.maxTime = Long.MAX_VALUE;
			if (!LayoutSettings.DEBUG)
				return;
		}
		this.maxTime = maxTime;
	}

	public double weight(Simulation iteration)
	{
		if (accepts(iteration))
		{
			return 1.0D;
		} else
		{
			double movementRange = 1.0D - movementThreshold;
			// Example: movementThreshold 0.05 and max movement 0.5 give 1 - 0.45 / 0.95 ≈ 0.526; at max
			// movement 0.05 the ratio reaches 1.
			double movementRatio = 1.0D - (iteration.getContext().getMaxMovement() - movementThreshold) / movementRange;
			double iterationRatio = 0.0D;
			// Only a real iteration limit adds a ratio; for example, 30 iterations out of 100
			// gives 0.3.
			if (maxIterations > 0 && maxIterations < Integer.MAX_VALUE)
				iterationRatio = (double)(iteration.getIterationCount() + 1) / maxIterations;
			double progress = Math.max(movementRatio, iterationRatio);
			double timeRatio = 0.0D;
			if (maxTime > 0L && maxTime < Long.MAX_VALUE)
				timeRatio = (double)((ForceContext)iteration.getSource()).getElapsedTime() / maxTime;
			progress = Math.max(progress, timeRatio);
			if (progress < 0.0D)
				progress = 0.0D;
			// Values above 1 are held just under 1, so exactly 1 is returned only through
			// accepts().
			if (progress > 1.0D)
				progress = 0.99999989999999999D;
			return progress;
		}
	}

	public boolean accepts(Simulation iteration)
	{
		// getSource() must be a ForceContext, or the cast throws ClassCastException.
		return iteration.getContext().getGraph().y() < 2 || ((ForceContext)iteration.getSource()).getElapsedTime() > maxTime || iteration.getIterationCount() + 1 >= maxIterations || iteration.getContext().getMaxMovement() < movementThreshold && iteration.getContext().getAverageMovement() < minDisplacement;
	}

	protected double movementThreshold;
	protected double minDisplacement;
	protected int maxIterations;
	protected long maxTime;
}
