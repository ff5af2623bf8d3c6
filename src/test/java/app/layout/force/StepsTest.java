/*
 * Tests single layout steps on two nodes set up fresh before each test, usually by running one
 * iteration through runOnce and reading the layout data. The steps covered are ellipse fitting,
 * box centring, edge-length filling, overlap removal, row ordering and fixed groups. Expected
 * values are worked from the starting geometry, where a sits at (6, 0) with width 10 and b sits at
 * (0, 2) with no size.
 */
package app.layout.force;

import static org.junit.Assert.*;


import org.junit.Before;
import org.junit.Test;

import a.d.bp;
import a.i.J;

public class StepsTest
{
	/**
	 * Rebuilt before each test, so moves made in one test never carry into the next.
	 */
	private bp graph;
	private J a, b;

	@Before
	public void twoNodes()
	{
		graph = new bp();
		// The arguments follow TestGraphs.node: x, y, width, height.
		a = TestGraphs.node(graph, 6, 0, 10, 0);
		b = TestGraphs.node(graph, 0, 2, 0, 0);
	}

	/**
	 * Caps the run at one iteration, prepares the graph and then takes step 0; prepare has to come
	 * first because step works on the prepared data.
	 */
	private ForceLayouter runOnce(LayoutContext context)
	{
		context.setMaxIterations(1);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		layouter.step(0);
		return layouter;
	}

	@Test
	public void overlapRemoverShrinksTheLayoutIntoTheEllipse()
	{
		LayoutContext context = new LayoutContext();
		// For a, 6f + 5 = 10 gives f = 5/6, so x = 6 × 5/6 = 5, and b's y of 2 shrinks by the same
		// factor.
		context.add(new OverlapRemover(0, 0, 10, 10));
		LayoutData data = runOnce(context).getData();
		// a's right edge at 11 lies outside; one factor of 5/6 puts it on the ellipse, b moves too.
		assertEquals(5, data.getNode(a).getX(), 1e-9);
		assertEquals(2 * 5 / 6.0, data.getNode(b).getY(), 1e-9);
		assertNull(graph.a(app.util.NodeTracker.TRACKED_KEY));
	}

	@Test
	public void ellipseFitTakesTheWorstCorner()
	{
		// The right corner 6 + 4 = 10 already lies on the rim, so no shrink is needed and the
		// result is 1.
		assertEquals(1, OverlapRemover.overlapFraction(0, 0, 10, 10, 6, 0, 4, 0), 0.0);
		// The corner 6 + 5 = 11 lies outside, and 6f + 5 = 10 gives f = 5/6.
		assertEquals(5 / 6.0, OverlapRemover.overlapFraction(0, 0, 10, 10, 6, 0, 5, 0), 1e-9);
		// Radii 20 and 10: the corner (14, 8) is outside; scaling the centre (6, 4) puts it on the rim.
		double f = OverlapRemover.overlapFraction(0, 0, 20, 10, 6, 4, 8, 4);
		assertEquals(1, Math.pow((6 * f + 8) / 20, 2) + Math.pow((4 * f + 4) / 10, 2), 1e-9);
		// A corner that no shrink of its centre brings in gives 0.
		assertEquals(0, OverlapRemover.overlapFraction(0, 0, 10, 10, 1, 0, 20, 0), 0.0);
	}

	@Test
	public void nodeBoxCentresTheLayoutOnTheBox()
	{
		LayoutContext context = new LayoutContext();
		// The cast makes add take the box as a LayoutStep.
		context.add((LayoutStep) new NodeBox(200, 0, 400, 400, 50));
		LayoutData data = runOnce(context).getData();
		// The layout centre (3, 1) moves to the box centre (400, 200).
		assertEquals(403, data.getNode(a).getX(), 1e-9);
		assertEquals(201, data.getNode(b).getY(), 1e-9);
	}

	@Test
	public void nodeSizeApplierFillsUnsetEdgeLengths()
	{
		J c = TestGraphs.node(graph, 50, 50, 0, 0);
		a.i.I ab = graph.createEdge(a, b), bc = graph.createEdge(b, c), ca = graph.createEdge(c, a);
		a.i.n lengths = graph.e();
		lengths.a(ab, 80);
		lengths.a(bc, 0);
		graph.a(LayoutContext.EDGE_LENGTH_KEY, lengths);
		LayoutContext context = new LayoutContext();
		context.setDefaultEdgeLength(60);
		context.add(new NodeSizeApplier(context));
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		LayoutData data = layouter.getData();
		// These lengths are set after prepare and before the step, so the assertions show what the
		// applier does to values already in the layout data.
		data.getEdge(ab).setLength(50);
		data.getEdge(bc).setLength(0);
		layouter.step(0);
		// The default 50 and the unset 0 are replaced; 60 is kept.
		assertEquals(80, data.getEdge(ab).getLength(), 0.0);
		assertEquals(60, data.getEdge(bc).getLength(), 0.0);
		assertEquals(60, data.getEdge(ca).getLength(), 0.0);
	}

	@Test
	public void nodeOverlapRemoverMovesBoxesPartWay()
	{
		ForceLayouter layouter = new ForceLayouter(new LayoutContext());
		layouter.prepare(graph);
		layouter.getData().getNodeInfo(a).setX(16);
		layouter.getData().getNodeInfo(b).setX(1);
		assertEquals(3, new NodeOverlapRemover(layouter, graph).removeOverlap(3, 0.5), 0.0);
		// a ends 3 from its start of 6, which matches the amount removeOverlap returned.
		assertEquals(9, graph.c_7(a), 1e-9);
		// An offset of 1.5 or less is left.
		assertEquals(0, graph.c_7(b), 0.0);
	}

	@Test
	public void rowComparatorOrdersByRowsOrColumns()
	{
		LayoutData data = runOnce(new LayoutContext()).getData();
		LayoutNode na = data.getNode(a), nb = data.getNode(b);
		// With true, a (y 0) sorts before b (y 2); with false, a (x 6) sorts after b (x 0).
		assertTrue(new RowComparator(null, true).compare(na, nb) < 0);
		assertTrue(new RowComparator(null, false).compare(na, nb) > 0);
	}

	@Test
	public void fixedGroupsMoveAsAWhole()
	{
		J c = TestGraphs.node(graph, 60, 0, 0, 0);
		graph.c(b, -40, 2);
		a.i.n groups = graph.e();
		groups.a(a, "g");
		groups.a(b, "g");
		// a and b share group "g" in the map stored under FIXED_GROUP_KEY; c has no entry and
		// moves on its own.
		graph.a(FixedGroupFeature.FIXED_GROUP_KEY, groups);
		LayoutContext context = new LayoutContext();
		new FixedGroupFeature().configure(context);
		context.add(new RepulsionForce2());
		context.setMaxIterations(5);
		new ForceLayouter(context).layout(graph);
		// c pushes the group left; the group keeps its shape.
		assertTrue(graph.c_7(a) < 6);
		// 46 is a's 6 minus the -40 given for b above, and -2 is a's 0 minus b's 2, so the offsets
		// inside the group are unchanged.
		assertEquals(46, graph.c_7(a) - graph.c_7(b), 1e-9);
		assertEquals(-2, graph.b_6(a) - graph.b_6(b), 1e-9);
		assertTrue(graph.c_7(c) > 60);
	}
}
