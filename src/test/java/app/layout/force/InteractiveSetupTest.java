/*
 * Checks how the force layout is wired into an interactive graph. ForceSetupListener, applied once
 * as a run would apply it, attaches the layouter, creates a synchronizer and a stage, and gives
 * the graph a damping lookup. It also makes new nodes start near the run's centre and hands them
 * to the layouter as tasks. Another test shows that releasing the run undoes this wiring. The
 * remaining tests cover the stage wrapping a plain graph, ValueResolver passing values through,
 * and PlacementTask putting a node near its placed neighbours or at the layout centre.
 */
package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

public class InteractiveSetupTest
{
	@Test
	public void setupStepWiresTheForceLayoutIntoTheGraph()
	{
		a.d.bG graph = new a.d.bG(new a.d.bp());
		a.i.J a = LayoutGraphListenerTest.node(graph, 0, 0);
		a.i.J b = LayoutGraphListenerTest.node(graph, 40, 20);
		graph.createEdge(a, b);
		LayoutContext context = new LayoutContext();
		// The recording layouter keeps tasks in a list instead of queueing them, so the test can
		// count what the wiring hands over.
		LayoutGraphListenerTest.RecordingLayouter layouter = new LayoutGraphListenerTest.RecordingLayouter();
		layouter.prepare(graph);
		LayoutData data = layouter.getData();
		ForceLayout layout = new ForceLayout(graph, layouter);

		new ForceSetupListener(layout).apply(new Simulation(layouter, data, 0, 0), data);

		assertSame(graph, layouter.getAttachedGraph());
		assertNotNull(layout.synchronizer);
		assertSame(graph, LayoutGraphListener.getGraph(layout.stage));
		// The graph serves the run's damping model at the time of the lookup.
		DampingModel damping = (node, iteration) -> 0.25;
		layouter.getContext().setDampingModel(damping);
		assertSame(damping, graph.a(ForceLayout.DAMPING_KEY).get(a));
		// A node created now starts near the centre of the run and is handed to the layouter.
		a.i.J c = graph.createNode();
		// The centre of a at (0, 0) and b at (40, 20) is (20, 10); the new node must lie within 15
		// of it.
		assertEquals(20, graph.c_7(c), 15);
		assertEquals(10, graph.b_6(c), 15);
		assertEquals(1, layouter.tasks.size());
		assertTrue(layouter.tasks.get(0) instanceof AddNodeTask);
	}

	@Test
	public void forceLayoutWiresOncePerRunAndItsReleaseUndoesIt()
	{
		a.d.bp graph = new a.d.bp();
		LayoutGraphListenerTest.node(graph, 0, 0);
		LayoutGraphListenerTest.RecordingLayouter layouter = new LayoutGraphListenerTest.RecordingLayouter();
		layouter.getContext().setDefaultsEnabled(false);
		// With the defaults off and a cap of 5, step runs exactly 5 iterations, and the wiring is
		// set up during that run.
		layouter.getContext().setMaxIterations(5);
		new ForceLayout(graph, layouter);
		layouter.prepare(graph);
		assertEquals(5, layouter.step(0));
		graph.createNode();
		assertEquals(1, layouter.tasks.size());
		// After release, a new node queues no task and the damping key is gone from the graph.
		layouter.release(graph);
		graph.createNode();
		assertEquals(1, layouter.tasks.size());
		assertNull(graph.a(ForceLayout.DAMPING_KEY));
	}

	@Test
	public void stageActsOnAPlainGraphThroughAWrapper()
	{
		a.d.bp graph = new a.d.bp();
		ForceLayouter layouter = new ForceLayouter(new LayoutContext());
		layouter.attach(graph);
		// The stage's graph is a wrapper, and its k_3 returns the plain graph that was attached.
		assertSame(graph, LayoutGraphListener.getGraph(new app.layout.force.support.LayouterStage(layouter)).k_3());
	}

	@Test
	public void valueResolverServesOtherSourcesAsTheyAre()
	{
		Object value = new Object();
		assertSame(value, ValueResolver.resolve(value));
		assertNull(ValueResolver.resolve(null));
	}

	@Test
	public void placementTaskPutsANodeAmongItsPlacedNeighbours()
	{
		a.d.bp graph = new a.d.bp();
		a.i.J a = LayoutGraphListenerTest.node(graph, 0, 0);
		a.i.J b = LayoutGraphListenerTest.node(graph, 40, 20);
		a.i.J lone = LayoutGraphListenerTest.node(graph, 500, 500);
		a.i.J c = LayoutGraphListenerTest.node(graph, 300, 300);
		graph.createEdge(a, c);
		graph.createEdge(c, b);
		ForceLayouter layouter = new ForceLayouter(new LayoutContext());
		layouter.prepare(graph);
		LayoutData data = layouter.getData();
		// An iteration with count 3 and completion 0.5.
		Simulation iteration = new Simulation(layouter, data, 3, 0.5);
		NodeInfo node = data.getNodeInfo(c);
		double radius = node.getRadius();

		// c is joined to a at (0, 0) and b at (40, 20), so it lands within its radius of their
		// centre (20, 10), though not exactly on it.
		PlacementTask task = new PlacementTask(new PlacementRunner(), node, iteration);
		task.run();

		assertEquals(20, node.getX(), radius);
		assertEquals(10, node.getY(), radius);
		assertNotEquals(20, node.getX(), 1e-12);
		// Without placed neighbours a node goes to the centre of the layout.
		NodeInfo single = data.getNodeInfo(lone);
		Vector32 centre = new Point3F(data.getCenter());
		new PlacementTask(new PlacementRunner(), single, iteration).run();
		assertEquals(centre.getX(), single.getX(), single.getRadius());
		assertEquals(centre.getY(), single.getY(), single.getRadius());
	}
}
