package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

import a.d.bp;
import a.i.J;

public class ForceLayouterTest
{
	private static J node(bp graph, double x, double y)
	{
		return TestGraphs.node(graph, x, y, 30, 20);
	}

	@Test
	public void layoutSettingsRunMovesTheGraphAndStops()
	{
		bp graph = new bp();
		J a = node(graph, 0, 0), b = node(graph, 400, 0), c = node(graph, 0, 300);
		graph.createEdge(a, b);
		graph.createEdge(a, c);
		LayoutContext context = new LayoutContext();
		new LayoutSettings().configure(context);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.layout(graph);
		assertTrue(layouter.isFinished());
		// The springs pull the far nodes in toward their source.
		assertTrue(Math.hypot(graph.c_7(b) - graph.c_7(a), graph.b_6(b) - graph.b_6(a)) < 400);
		assertTrue(Math.hypot(graph.c_7(c) - graph.c_7(a), graph.b_6(c) - graph.b_6(a)) < 300);
		assertEquals(30, graph.h(a).d(), 0.0);
	}

	@Test
	public void theExampleRunKeepsItsCentre()
	{
		bp graph = new bp();
		J[] nodes = new J[6];
		for (int i = 0; i < 6; i++)
			nodes[i] = node(graph, 10 * i, 5 * (i % 2));
		for (int i = 1; i < 6; i++)
			graph.createEdge(nodes[(i - 1) / 2], nodes[i]);
		LayoutContext context = new LayoutContext();
		LayoutSettings settings = new LayoutSettings();
		settings.applyPreset(0.5);
		settings.configure(context);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		// The preset's damping 0 leaves out the random offsets; without them the one-way spring
		// and edge push keep the graph turning slowly, and the run ends at its iteration cap.
		layouter.step(0);
		assertTrue(layouter.isFinished());
		layouter.release(graph);
		double x = 0, y = 0;
		for (J node : nodes)
		{
			x += graph.c_7(node) / 6;
			y += graph.b_6(node) / 6;
		}
		// It began at (25, 2.5); a node is 30 by 20.
		assertEquals(25, x, 30);
		assertEquals(2.5, y, 20);
	}

	@Test
	public void aWrappingGraphIsLaidOutOntoTheGraphItWraps()
	{
		bp view = new bp();
		J a = node(view, 0, 0), b = node(view, 400, 0);
		view.createEdge(a, b);
		a.d.bG layoutGraph = new a.d.bG(view);
		LayoutContext context = new LayoutContext();
		new LayoutSettings().configure(context);
		new ForceLayouter(context).layout(layoutGraph);
		assertTrue(Math.abs(view.c_7(b) - view.c_7(a)) < 400);
		// The layout graph's own rectangles, copied from the view, are not where the result goes.
		assertEquals(400, layoutGraph.c_7(b), 0.0);
	}

	@Test
	public void runStopsAtTheIterationLimitAndByTheDefaultFilter()
	{
		bp graph = new bp();
		node(graph, 0, 0);
		node(graph, 100, 0);
		LayoutContext context = new LayoutContext();
		context.add(new GravityForce());
		context.setMaxIterations(3);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		assertEquals(3, layouter.step(0));
		assertTrue(layouter.isFinished());

		// Without forces nothing moves, so the default ForceLimits ends the run at once.
		LayoutContext still = new LayoutContext();
		ForceLayouter idle = new ForceLayouter(still);
		idle.prepare(graph);
		assertEquals(1, idle.step(0));
		// With the defaults off and no filter, only the iteration limit ends it.
		still.setDefaultsEnabled(false);
		still.setMaxIterations(5);
		idle.setFinished(false);
		idle.prepare(graph);
		assertEquals(5, idle.step(0));
	}

	@Test
	public void fixedNodesAndZeroMobilityStayPut()
	{
		bp graph = new bp();
		J a = node(graph, 0, 0), b = node(graph, 100, 0);
		LayoutContext context = new LayoutContext();
		context.add(new GravityForce());
		context.setDefaultsEnabled(false);
		context.setMaxIterations(2);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		layouter.getData().getNodeInfo(a).setFixed(true);
		layouter.getData().getNodeInfo(b).setMobility(0);
		layouter.step(0);
		layouter.release(graph);
		assertEquals(0, graph.c_7(a), 1e-9);
		assertEquals(100, graph.c_7(b), 1e-9);
	}

	@Test
	public void forcesPullAndHoldBack()
	{
		bp graph = new bp();
		J a = node(graph, 0, 0), b = node(graph, 100, 0);
		graph.createEdge(a, b);
		LayoutContext context = new LayoutContext();
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		LayoutData data = layouter.getData();
		Simulation iteration = new Simulation(layouter, data, 0, 0);
		NodeInfo nb = data.getNodeInfo(b);

		// Gravity: toward the centre (50, 0), (50 / 50)^1 = 1 long; count 2 squares the ratio.
		GravityForce gravity = new GravityForce();
		Vector32 pull = gravity.apply(nb, iteration, new Point3F());
		assertEquals(-1, pull.getX(), 1e-9);
		// The centre stays where the run began: b at 150 is 100 from it.
		nb.position().set(150, 0, 0);
		gravity.setCount(2);
		assertEquals(-4, gravity.apply(nb, iteration, new Point3F()).getX(), 1e-9);
		nb.position().set(100, 0, 0);

		// Spring: b is chained to a by the edge; stretch 100 - 25 over rest 25 gives 3 toward a.
		assertSame(data.getNode(a), nb.getNext());
		assertEquals(-3, new SpringForce().apply(nb, iteration, new Point3F()).getX(), 1e-9);
		assertEquals(0, new SpringForce().apply(data.getNodeInfo(a), iteration, new Point3F()).length(), 0);

		// Limit: against the last velocity.
		nb.velocity().set(2, -1, 0);
		assertEquals(-2, new LimitForce().apply(nb, iteration, new Point3F()).getX(), 0);

		// Random offset: within -1..1 on each axis.
		Vector32 jitter = new RandomOffsetSupplier().apply(nb, iteration, new Point3F());
		assertTrue(Math.abs(jitter.getX()) <= 1 && Math.abs(jitter.getY()) <= 1 && Math.abs(jitter.getZ()) <= 1);
	}

	@Test
	public void repulsionPushesAwayFromOtherEdgesOnly()
	{
		bp graph = new bp();
		J a = node(graph, -10, 0), b = node(graph, 10, 0), c = node(graph, 0, 10);
		graph.createEdge(a, b);
		LayoutContext context = new LayoutContext();
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		LayoutData data = layouter.getData();
		Simulation iteration = new Simulation(layouter, data, 0, 0);
		Vector32 push = new RepulsionForce().apply(data.getNode(c), iteration, new Point3F());
		assertTrue(push.getY() > 0);
		assertEquals(0, push.getX(), 1e-9);
		// The edge's own end nodes get nothing from it.
		assertEquals(0, new RepulsionForce().apply(data.getNode(a), iteration, new Point3F()).length(), 1e-9);
	}
}
