package app.layout.force;

import static org.junit.Assert.*;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

import a.d.bp;
import a.i.J;
import app.layout.grid.PartitionGrid;

public class GridBoundsTest
{
	private LayoutState state;

	/** Bounds at 0 and 100 on both axes, with margins of 10 on their inner sides. */
	@Before
	public void setUp()
	{
		state = new LayoutState();
		ColumnBox[] xBoxes = {new ColumnBox(0), new ColumnBox(1)};
		RowBox[] yBoxes = {new RowBox(0), new RowBox(1)};
		for (int i = 0; i < 2; i++)
		{
			xBoxes[i].setPosition(100 * i);
			yBoxes[i].setPosition(100 * i);
			xBoxes[i].setMargins(10, 10);
			yBoxes[i].setMargins(10, 10);
		}
		LayoutState.setXBoxes(state, xBoxes);
		LayoutState.setYBoxes(state, yBoxes);
		LayoutState.setNodeMap(state, new HashMap());
	}

	/** The containment force on a 2 by 2 node at x, y that spans the bounds. */
	private Vector32 push(double x, double y)
	{
		NodeInfo node = new NodeInfo(null, x, y, 2, 2, 50);
		LayoutState.nodeMapOf(state).put(node, new BoundaryTracker(state, node, null));
		return state.getBoundaryRepulsion().apply(node, null, new Point3F());
	}

	@Test
	public void nodesOutsideArePushedBackAcrossEachSide()
	{
		assertTrue(push(-5, 50).getX() > 1000);
		assertTrue(push(105, 50).getX() < -1000);
		assertTrue(push(50, -5).getY() > 1000);
		assertTrue(push(50, 105).getY() < -1000);
		assertEquals(0, push(-5, 50).getY(), 1e-9);
	}

	@Test
	public void insideTheMarginTheNearBoundPushesHarder()
	{
		Vector32 near = push(12, 50), far = push(30, 50), middle = push(50, 50);
		assertTrue(near.getX() > far.getX());
		assertTrue(far.getX() > 0);
		assertEquals(0, middle.getX(), 1e-9);
		assertTrue(push(50, 88).getY() < push(50, 70).getY());
	}

	@Test
	public void fixedNodesAndRunsWithoutGridAreLeftAlone()
	{
		NodeInfo node = new NodeInfo(null, -50, 50, 2, 2, 50);
		node.setFixed(true);
		assertTrue(state.getBoundaryRepulsion().apply(node, null, new Point3F()).isZero());
		node.setFixed(false);
		LayoutState.setNodeMap(state, null);
		assertTrue(state.getBoundaryRepulsion().apply(node, null, new Point3F()).isZero());
	}

	/** The pull that a spring between two nodes in the given cells of a 5 by 5 grid gives. */
	private static double springPull(int firstColumn, int secondColumn, int firstRow, int secondRow)
	{
		bp graph = new bp();
		J a = graph.createNode(), b = graph.createNode();
		graph.c(a, 0, 0);
		graph.c(b, 300, 0);
		graph.createEdge(a, b);
		PartitionGrid grid = new PartitionGrid(5, 5);
		a.i.n gridMap = graph.e(), cells = graph.e();
		gridMap.a(graph, grid);
		cells.a(a, grid.createCellId(firstRow, firstColumn));
		cells.a(b, grid.createCellId(secondRow, secondColumn));
		graph.a(PartitionGrid.GRID_KEY, gridMap);
		graph.a(PartitionGrid.CELL_KEY, cells);
		ForceDirectedLayout layout = new ForceDirectedLayout(false);
		LayoutContext context = new LayoutContext();
		// Without the defaults the edge starts at the default length, with no step run.
		context.setDefaultsEnabled(false);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		Simulation iteration = new Simulation(layouter, layouter.getData(), 0, 0);
		ForceDirectedLayout.getBoundaries(layout).getNodeAction().apply(iteration, layouter.getData());
		return layout.springParam.getGenerator().apply(layouter.getData().getNode(a), iteration, new Point3F()).getX();
	}

	@Test
	public void springLengthGrowsByOneHundredPerCellOfGridDistance()
	{
		// In one cell the spring count, 2 by default, is the weight: (distance / length)^2.
		assertEquals(36, springPull(1, 1, 2, 2), 1e-9);
		assertEquals(300.0 / 250, springPull(0, 2, 0, 0), 1e-9);
		// Three columns and four rows apart: a distance of 5 cells.
		assertEquals(300.0 / 550, springPull(0, 3, 0, 4), 1e-9);
	}
}
