package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

import a.d.bp;
import a.i.J;

public class AdaptiveLayoutTest
{
	private static J node(bp graph, double x, double y)
	{
		J node = graph.createNode();
		graph.c(node, x, y);
		return node;
	}

	@Test
	public void gridRepulsionSpreadsAClusterAndTheRefresherRetiresTheResult()
	{
		bp graph = new bp();
		J[] nodes = new J[5];
		for (int i = 0; i < nodes.length; i++)
			nodes[i] = node(graph, i * 10, i % 2 * 10);
		LayoutHeuristic heuristic = new LayoutHeuristic();
		LayoutContext context = new LayoutContext();
		context.add(heuristic);
		context.add(new LayoutRefresher(heuristic));
		context.add(new AdaptiveLayout());
		context.setMaxIterations(30);
		new ForceLayouter(context).layout(graph);
		assertTrue(closest(graph, nodes) > 30);
		assertNull(graph.a(LayoutHeuristic.RESULT_KEY));
	}

	/** Without a LayoutHeuristic step, the grid forces build the iteration's grid themselves. */
	@Test
	public void adaptiveLayoutAloneSpreadsCrowdedNodes()
	{
		bp graph = new bp();
		J[] nodes = new J[4];
		for (int i = 0; i < nodes.length; i++)
			nodes[i] = node(graph, i % 2 * 5, i / 2 * 5);
		LayoutContext context = new LayoutContext();
		context.add(new AdaptiveLayout());
		context.setMaxIterations(20);
		new ForceLayouter(context).layout(graph);
		assertTrue(closest(graph, nodes) > 20);
	}

	private static double closest(bp graph, J[] nodes)
	{
		double closest = Double.MAX_VALUE;
		for (J a : nodes)
			for (J b : nodes)
				if (a != b)
					closest = Math.min(closest, Math.hypot(graph.c_7(a) - graph.c_7(b), graph.b_6(a) - graph.b_6(b)));
		return closest;
	}

	/**
	 * One node at x 0 and nine at x 1000 give a one-row grid of five 250-wide cells: the nine sit
	 * four cells away, beyond the two rings the edge-centric strategy reads.
	 */
	@Test
	public void completionPicksTheStrategy()
	{
		bp graph = new bp();
		J lone = node(graph, 0, 0);
		for (int i = 0; i < 9; i++)
			node(graph, 1000, i * 10);
		LayoutData data = new LayoutData(graph, new LayoutContext());
		new LayoutHeuristic().apply(new Simulation(null, data, 0, 0), data);
		LayoutNode node = data.getNode(lone);
		AdaptiveLayout layout = new AdaptiveLayout();
		Vector32 exact = new InverseDistanceForce().apply(node, new Simulation(null, data, 0, 0.9), new Point3F());
		double[] low = force(layout, node, data, 0.3), mid = force(layout, node, data, 0.5),
				high = force(layout, node, data, 0.8);
		// Below 0.5 the far cell acts as one point of nine nodes with radius 15, pushing to -x.
		assertTrue(low[0] < 0 && low[0] != exact.getX());
		assertArrayEquals(new double[] { 0, 0, 0 }, mid, 0.0);
		assertArrayEquals(new double[] { exact.getX(), exact.getY(), exact.getZ() }, high, 1e-12);
		layout.setLowerThreshold(0.2);
		assertArrayEquals(mid, force(layout, node, data, 0.3), 0.0);
	}

	private static double[] force(AdaptiveLayout layout, LayoutNode node, LayoutData data, double completion)
	{
		Point3F force = new Point3F();
		Vector32 result = layout.apply(node, new Simulation(null, data, 0, completion), force);
		assertSame(force, result);
		return new double[] { force.getX(), force.getY(), force.getZ() };
	}
}
