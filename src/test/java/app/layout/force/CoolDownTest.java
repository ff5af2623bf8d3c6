/*
 * Checks CoolDownCalculator and its CoolDownListener. The listener stores one factor per connected
 * component in a map on the graph, and the next run disposes of that map before storing a new one.
 * The factor also sets the movement threshold at which a run stops. Each test builds its graphs
 * from unconnected paths, so component sizes are known exactly.
 */
package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

import a.d.bp;
import a.i.J;

public class CoolDownTest
{
	/**
	 * Builds a chain of length nodes joined by length - 1 edges and returns its first node; length
	 * 1 gives a single node with no edges.
	 */
	private static J path(bp graph, int length)
	{
		J first = graph.createNode(), last = first;
		for (int i = 1; i < length; i++)
		{
			J next = graph.createNode();
			graph.createEdge(last, next);
			last = next;
		}
		return first;
	}

	@Test
	public void calculatorStoresAFactorPerComponentAndDisposesTheLastMap()
	{
		bp graph = new bp();
		J small = path(graph, 4), large = path(graph, 20);
		LayoutContext context = new LayoutContext();
		new CoolDownCalculator(0.01).configure(context);
		context.setMaxIterations(1);
		new ForceLayouter(context).layout(graph);
		a.i.n factors = (a.i.n) graph.a(CoolDownCalculator.coolDownFactorKey);
		// 0.1 / 4 is 0.025, which is above 0.01 and so is kept.
		assertEquals(0.025, (Double) factors.get(small), 1e-12);
		assertEquals(0.01, (Double) factors.get(large), 1e-12);
		// The next run's handler disposes this map before the listener registers a new one.
		new ForceLayouter(context).layout(graph);
		// The old map is emptied rather than reused: the key now holds a different object.
		assertTrue(factors.isEmpty());
		assertNotSame(factors, graph.a(CoolDownCalculator.coolDownFactorKey));
	}

	/**
	 * Two nodes pushed 1, 0.5, 0.25, ...: the filter of factor 0 stops under a movement of 0.2, at
	 * 0.125; that of factor 1 under 0.02, at 1/64.
	 */
	@Test
	public void calculatorFactorSetsTheFilterThresholds()
	{
		int[] iterations = new int[2];
		for (int factor = 0; factor < 2; factor++)
		{
			bp graph = new bp();
			graph.createNode();
			graph.createNode();
			LayoutContext context = new LayoutContext();
			new CoolDownCalculator(factor).configure(context);
			context.add((OffsetGenerator) (node, iteration, result) -> {
				// The push halves with each iteration: 1, 0.5, 0.25, 0.125, and so on.
				result.set(Math.pow(0.5, iteration.getIterationCount()), 0, 0);
				return result;
			});
			ForceLayouter layouter = new ForceLayouter(context);
			layouter.prepare(graph);
			iterations[factor] = layouter.step(0);
		}
		// For factor 0, the fourth push of 0.125 is the first below 0.2, giving 4 iterations. For
		// factor 1, 1/32 is still above 0.02 and the seventh push of 1/64 falls under it, giving
		// 7.
		assertArrayEquals(new int[] { 4, 7 }, iterations);
	}

	@Test
	public void factorBands()
	{
		CoolDownListener listener = new CoolDownListener(new CoolDownCalculator(0.01));
		assertEquals(0.025, listener.computeFactor(4), 1e-12);
		// 0.1 / 20 is below the calculator's factor and is raised to it.
		assertEquals(0.01, listener.computeFactor(20), 1e-12);
		CoolDownListener fine = new CoolDownListener(new CoolDownCalculator(0.001));
		// 0.1 / 32 is 0.003125, above 0.001, so it is kept.
		assertEquals(0.1 / 32, fine.computeFactor(32), 1e-12);
		// 0.1 / 33 would still exceed 0.001, yet 33 nodes give the calculator's factor, so the 0.1
		// / n rule only covers sizes up to 32 here.
		assertEquals(0.001, fine.computeFactor(33), 1e-12);
		bp graph = new bp();
		path(graph, 3);
		new CoolDownListener(new CoolDownCalculator(0)).apply(null, new LayoutData(graph, new LayoutContext()));
		// With a calculator factor of 0, the listener stores no map at all on the graph.
		assertNull(graph.a(CoolDownCalculator.coolDownFactorKey));
	}
}
