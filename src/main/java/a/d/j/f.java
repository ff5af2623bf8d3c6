/*
 * A force layouter with a time limit and a preferred edge length, run through the force engine of
 * app.layout.force (ForceLayouter with the forces of LayoutSettings). Its settings map onto the
 * engine as follows: a(long) is the time limit in milliseconds, a(int) the preferred edge length
 * (the context's default edge length), d(byte) the exponent of the gravity, b(byte) the exponent
 * of the springs, c(byte) the damping of every move in tenths (0 undamped, 10 frozen) and
 * d(boolean) whether the run may also stop early by the engine's default limits. When the graph
 * holds a data provider under ak, each node found there gets that double as its rest length.
 * a(LayoutStep) adds a step that the run takes after the engine's own, such as one that holds
 * nodes back.
 */
package a.d.j;

import app.layout.force.ForceLayouter;
import app.layout.force.LayoutContext;
import app.layout.force.LayoutData;
import app.layout.force.LayoutSettings;
import app.layout.force.LayoutStep;
import app.layout.force.NodeInfo;
import app.layout.force.Simulation;

public class f implements a.d.ba
{
	/** The key of the data provider giving each node its distance to its neighbours (a Double). */
	public static final Object ak = "a.d.j.f.ak";

	private long timeLimit = Long.MAX_VALUE;
	private int preferredLength = 50;
	private byte gravityExponent = 1;
	private byte springExponent = 1;
	private byte damping;
	private boolean defaultLimits = true;
	private final java.util.List<LayoutStep> steps = new java.util.ArrayList<LayoutStep>();

	/** Sets the time limit, in milliseconds. */
	public void a(long timeLimit)
	{
		this.timeLimit = timeLimit;
	}

	/** Sets the preferred edge length. */
	public void a(int preferredLength)
	{
		this.preferredLength = preferredLength;
	}

	/** Sets the exponent of the gravity. */
	public void d(byte gravityExponent)
	{
		this.gravityExponent = gravityExponent;
	}

	/** Sets the exponent of the springs. */
	public void b(byte springExponent)
	{
		this.springExponent = springExponent;
	}

	/** Sets the damping, in tenths. */
	public void c(byte damping)
	{
		this.damping = damping;
	}

	/** Sets whether the engine's default limits may end the run early. */
	public void d(boolean defaultLimits)
	{
		this.defaultLimits = defaultLimits;
	}

	/** Adds a step to the run. */
	public void a(LayoutStep step)
	{
		steps.add(step);
	}

	public boolean canLayout(a.d.bp graph)
	{
		return true;
	}

	public void doLayout(a.d.bp graph)
	{
		LayoutContext context = new LayoutContext();
		context.setDefaultEdgeLength(preferredLength);
		context.setDefaultsEnabled(defaultLimits);
		final double dampingFraction = damping / 10.0D;
		context.setDampingModel((node, iteration) -> dampingFraction);
		LayoutSettings settings = new LayoutSettings();
		settings.setGravityCount(gravityExponent);
		settings.setRepulsionCount(springExponent);
		settings.configure(context);
		final a.i.q distances = graph.a(ak);
		if (distances != null)
		{
			context.addFirst((Simulation iteration, LayoutData data) -> {
				if (iteration.getIterationCount() == 0)
				{
					for (a.i.c nodes = graph.m(); nodes.h(); nodes.d())
					{
						Object distance = distances.get(nodes.a());
						NodeInfo info = data.getNodeInfo(nodes.a());
						if (distance != null && info != null)
							info.setRestLength(((Double) distance).doubleValue());
					}
				}
			});
		}
		for (LayoutStep step : steps)
			context.add(step);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.setMaxTime(timeLimit);
		layouter.layout(graph);
	}
}
