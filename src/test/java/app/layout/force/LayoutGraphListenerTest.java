/*
 * Checks how LayoutGraphListener turns graph edits into work for the layouter. Events become add
 * or remove tasks for nodes and edges, and these reach the run data either through LayoutTicker's
 * tick or between the iterations of a step. RecordingLayouter swaps the queue for a list, so tests
 * can see which task each event code produces. Edge replacement is different: it removes the old
 * edge at once and raises the weights of the source's neighbours.
 */
package app.layout.force;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LayoutGraphListenerTest
{
	/** A layouter that keeps what it is handed instead of queueing it. */
	static class RecordingLayouter extends ForceLayouter
	{
		/**
		 * Each task handed over, in order; tests clear it between cases.
		 */
		final List<Runnable> tasks = new ArrayList<Runnable>();

		RecordingLayouter()
		{
			super(new LayoutContext());
		}

		/**
		 * Overrides the queueing so the tasks are kept and never run.
		 */
		public void enqueue(Runnable task)
		{
			tasks.add(task);
		}
	}

	/**
	 * Creates a 10 by 10 node centred at (x, y).
	 */
	static a.i.J node(a.d.bp graph, double x, double y)
	{
		a.i.J node = graph.createNode();
		graph.a(node, 10, 10);
		graph.c(node, x, y);
		return node;
	}

	@Test
	public void editsWhileTickingReachTheSimulationAndKeepTheUsersElements()
	{
		a.d.bG graph = new a.d.bG(new a.d.bp());
		a.i.J a = node(graph, 0, 0);
		a.i.J b = node(graph, 40, 0);
		a.i.J x = node(graph, 120, 0);
		graph.createEdge(a, b);
		a.i.I bx = graph.createEdge(b, x);
		LayoutContext context = new LayoutContext();
		context.setDefaultsEnabled(false);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.setMaxTime(5);
		// The ticker is initialized before the listener is added, so only the edits made after the
		// listener goes on arrive as events.
		LayoutTicker ticker = new LayoutTicker(layouter, graph);
		ticker.initialize();
		graph.addListener(new LayoutGraphListener(layouter, graph));
		a.i.J c = node(graph, 80, 0);
		graph.createEdge(b, c);
		// Two nodes at the default place, a second edge from a to b, and a node and its edge
		// removed and put back: none of them takes another's place or is removed again.
		graph.createNode();
		graph.createNode();
		graph.createEdge(a, b);
		graph.j(x);
		graph.e(x);
		graph.a(bx);
		// Before the tick, c's task has only been queued, so c has no layout node yet.
		assertNull(layouter.getData().getNodeInfo(c));

		ticker.tick(0);

		LayoutData data = layouter.getData();
		assertEquals(80, data.getNodeInfo(c).getX(), 1e-9);
		// c, which had no layout node when its edge came, moves at weight 0.5.
		assertEquals(0.5, data.getNodeInfo(c).getMobility(), 1e-9);
		// Three nodes plus c plus two new ones make 6; ab, bx, bc and the second ab make 4 edges.
		// The run data must match both counts.
		assertEquals(6, graph.v());
		assertEquals(4, graph.edgeCount());
		assertEquals(6, data.getNodeCount());
		assertEquals(4, data.getEdgeCount());
		ticker.finish();
		// Finishing the ticker drops the run data.
		assertNull(layouter.getData());
	}

	@Test
	public void anEditDuringAnIterationJoinsTheRunAtTheNextOne()
	{
		final a.d.bG graph = new a.d.bG(new a.d.bp());
		final a.i.J a = node(graph, 0, 0);
		node(graph, 40, 0);
		LayoutContext context = new LayoutContext();
		new LayoutSettings().configure(context);
		context.setDefaultsEnabled(false);
		context.setMaxIterations(3);
		// On iteration 1 this adds a third node and an edge to a, in the middle of the run.
		context.add((iteration, data) -> {
			if (iteration.getIterationCount() == 1)
				graph.createEdge(a, node(graph, 80, 0));
		});
		ForceLayouter layouter = new ForceLayouter(context);
		graph.addListener(new LayoutGraphListener(layouter, graph));
		layouter.prepare(graph);
		assertEquals(3, layouter.step(0));
		// After 3 iterations the run holds the node and edge added during iteration 1.
		assertEquals(3, layouter.getData().getNodeCount());
		assertEquals(1, layouter.getData().getEdgeCount());
	}

	@Test
	public void eachEventTypeQueuesItsTask()
	{
		a.d.bG graph = new a.d.bG(new a.d.bp());
		a.i.J a = node(graph, 0, 0);
		a.i.I edge = graph.createEdge(a, node(graph, 1, 1));
		RecordingLayouter layouter = new RecordingLayouter();
		LayoutGraphListener listener = new LayoutGraphListener(layouter, graph);
		// Each row is an event code, its element, and the task class it must queue: 0 and 6 remove
		// a node, 1 and 7 remove an edge, 3 adds a node, 5 adds an edge.
		Object[][] cases = {{0, a, RemoveNodeTask.class}, {6, a, RemoveNodeTask.class},
				{1, edge, RemoveEdgeTask.class}, {7, edge, RemoveEdgeTask.class},
				{3, a, AddNodeTask.class}, {5, edge, AddEdgeTask.class}};
		for (Object[] c : cases)
		{
			layouter.tasks.clear();
			listener.onGraphEvent(new a.i.A((Integer) c[0], c[1]));
			assertEquals("code " + c[0], 1, layouter.tasks.size());
			assertSame("code " + c[0], c[2], layouter.tasks.get(0).getClass());
		}
		layouter.tasks.clear();
		// Codes 2, 4 and 8 queue nothing.
		for (int code : new int[] {2, 4, 8})
			listener.onGraphEvent(new a.i.A(code, a));
		assertTrue(layouter.tasks.isEmpty());
	}

	@Test
	public void constructorRejectsNulls()
	{
		// A null layouter and a null graph each throw NullPointerException in the constructor.
		try
		{
			new LayoutGraphListener(null, new a.d.bG(new a.d.bp()));
			fail();
		}
		catch (NullPointerException expected)
		{
		}
		try
		{
			new LayoutGraphListener(new RecordingLayouter(), null);
			fail();
		}
		catch (NullPointerException expected)
		{
		}
	}

	@Test
	public void replacingRemovesTheOldEdgeAtOnceAndRaisesNeighbourWeights()
	{
		a.d.bG graph = new a.d.bG(new a.d.bp());
		a.i.J a = node(graph, 0, 0);
		a.i.J b = node(graph, 10, 0);
		a.i.J low = node(graph, 20, 0);
		a.i.J high = node(graph, 30, 0);
		a.i.I old = graph.createEdge(a, b);
		graph.createEdge(a, low);
		graph.createEdge(a, high);
		ForceLayouter layouter = new ForceLayouter(new LayoutContext());
		layouter.prepare(graph);
		// Mobilities of 0.3 and 0.7 are expected to come back as weights of 0.8 and 1.0.
		layouter.getData().getNodeInfo(low).setMobility(0.3);
		layouter.getData().getNodeInfo(high).setMobility(0.7);
		// outside is created after prepare, so it has no layout node; its weight is expected to be
		// 0.5.
		a.i.J outside = node(graph, 40, 0);
		a.i.I replacement = graph.createEdge(a, outside);
		LayoutGraphListener listener = new LayoutGraphListener(layouter, graph);

		listener.onEdgeReplaced(old, replacement);

		// Checked directly after onEdgeReplaced with no step run, so the old edge is gone without
		// a queued task.
		assertFalse(graph.g(old));
		a.i.n weights = layouter.getNodeWeights();
		assertEquals(0.8, ((Number) weights.get(low)).doubleValue(), 1e-9);
		assertEquals(1.0, ((Number) weights.get(high)).doubleValue(), 1e-9);
		assertEquals(0.5, ((Number) weights.get(outside)).doubleValue(), 1e-9);
	}
}
