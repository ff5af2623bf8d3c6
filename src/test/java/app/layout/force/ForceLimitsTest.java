/*
 * Checks ForceLimits both inside a full run and on its own. The own checks use an iteration helper
 * that builds run data for a small graph of nodes 100 apart and writes preset movement totals into
 * it. Each stop condition is then read through accepts and weight: the iteration cap, a graph too
 * small to lay out, both movement thresholds, and the time limit. The AdaptiveForceLimits check
 * shows how its cool-down factor shifts the movement thresholds.
 */
package app.layout.force;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import a.d.bp;

public class ForceLimitsTest
{
	private static bp graph(int nodes)
	{
		bp graph = new bp();
		for (int i = 0; i < nodes; i++)
			graph.c(graph.createNode(), i * 100, 0);
		return graph;
	}

	@Test
	public void filterEndsTheRunAndItsWeightIsTheCompletion()
	{
		LayoutContext context = new LayoutContext();
		// Every node is pushed 10 along x on each iteration, so movement never drops under the
		// thresholds and only the iteration limit can end the run.
		context.add((OffsetGenerator) (node, iteration, result) -> {
			result.set(10, 0, 0);
			return result;
		});
		final List<Double> completions = new ArrayList<Double>();
		// Records the completion seen by each iteration: with a limit of 4, iteration 1 reads 1/4
		// and iteration 3 reads 3/4.
		context.add((Simulation iteration, LayoutData data) -> completions.add(iteration.getCompletion()));
		ForceLimits limits = new ForceLimits();
		limits.setMaxIterations(4);
		context.addFilter(limits);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph(2));
		// A limit of 4 runs 4 iterations, counted 0 to 3.
		assertEquals(4, layouter.step(0));
		// Each iteration reads the weight after the one before: the iterations run over the limit.
		assertEquals(0.25, completions.get(1), 1e-9);
		assertEquals(0.75, completions.get(3), 1e-9);
	}

	private static Simulation iteration(bp graph, int count, double maxMovement, double averageMovement)
	{
		ForceLayouter layouter = new ForceLayouter(new LayoutContext());
		layouter.prepare(graph);
		LayoutData data = layouter.getData();
		data.maxMovement = maxMovement;
		// Stores the total as average times node count, so the per-node average the filter sees
		// equals averageMovement; with two nodes an average of 0.02 is a total of 0.04.
		data.totalMovement = averageMovement * data.getNodeCount();
		return new Simulation(layouter, data, count, 0);
	}

	@Test
	public void eachStopCondition() throws InterruptedException
	{
		ForceLimits limits = new ForceLimits();
		limits.setMaxIterations(10);
		bp two = graph(2);
		// Count 8 of a limit of 10, with movement 1, meets no stop condition.
		assertFalse(limits.accepts(iteration(two, 8, 1, 1)));
		// The weight at count 2 is (2 + 1) / 10 = 0.3.
		assertEquals(0.3, limits.weight(iteration(two, 2, 1, 1)), 1e-9);
		// A one-node graph is accepted at count 0.
		assertTrue(limits.accepts(iteration(graph(1), 0, 1, 1)));
		// Count 9 is the tenth and last iteration under a limit of 10, so it is accepted and its
		// weight is 1.0.
		assertTrue(limits.accepts(iteration(two, 9, 1, 1)));
		assertEquals(1.0, limits.weight(iteration(two, 9, 1, 1)), 0.0);
		// Both movements must fall under their thresholds (0.05 and 0.03).
		assertTrue(limits.accepts(iteration(two, 0, 0.04, 0.02)));
		assertFalse(limits.accepts(iteration(two, 0, 0.06, 0.02)));
		// This iteration would not stop on count or movement, so only the elapsed time set below
		// can make accepts return true.
		Simulation late = iteration(two, 0, 1, 1);
		limits.setMaxTime(1);
		Thread.sleep(5);
		assertTrue(limits.accepts(late));

		// The cool-down factor moves both thresholds: 0.5 gives 0.26 and 0.11.
		AdaptiveForceLimits adaptive = new AdaptiveForceLimits();
		// With the default factor, 0.2 and 0.1 are over the thresholds; at 0.5 both fall under
		// 0.26 and 0.11.
		assertFalse(adaptive.accepts(iteration(two, 0, 0.2, 0.1)));
		adaptive.setCoolDownFactor(0.5);
		assertTrue(adaptive.accepts(iteration(two, 0, 0.2, 0.1)));
	}
}
