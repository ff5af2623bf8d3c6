package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

import a.d.a.a_2;
import a.d.a.b_2;
import a.d.bp;
import a.i.J;
import app.layout.grid.PartitionGrid;

public class ForceDirectedLayoutTest
{
	/** A 2 by 2 grid of cells of the given least size and insets, and the graph's providers for it. */
	static PartitionGrid grid(bp graph, J[] nodes, int[][] cells, double size, double inset)
	{
		PartitionGrid grid = new PartitionGrid(2, 2);
		for (a_2 column : grid.getColumns())
		{
			column.setMinWidth(size);
			column.setLeftInset(inset);
			column.setRightInset(inset);
		}
		for (b_2 row : grid.getRows())
		{
			row.setMinHeight(size);
			row.setTopInset(inset);
			row.setBottomInset(inset);
		}
		a.i.n gridMap = graph.e();
		gridMap.a(graph, grid);
		graph.a(PartitionGrid.GRID_KEY, gridMap);
		a.i.n cellMap = graph.e();
		for (int i = 0; i < nodes.length; i++)
			cellMap.a(nodes[i], grid.createCellId(cells[i][0], cells[i][1]));
		graph.a(PartitionGrid.CELL_KEY, cellMap);
		return grid;
	}

	/**
	 * Runs the layout on four nodes that start together, one assigned to each cell, in a ring, with
	 * the x, y and z boundary forces at the given weight; gives the first column's width.
	 */
	private static double assertRunKeepsNodesInTheirCells(boolean withBounds, double boundaryWeight)
	{
		bp graph = new bp();
		J[] nodes = new J[4];
		for (int i = 0; i < nodes.length; i++)
		{
			nodes[i] = graph.createNode();
			graph.a(nodes[i], 20, 20);
			graph.c(nodes[i], 50 + 3 * i, 60 + 5 * i);
		}
		for (int i = 0; i < nodes.length; i++)
			graph.createEdge(nodes[i], nodes[(i + 1) % nodes.length]);
		int[][] cells = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
		PartitionGrid grid = grid(graph, nodes, cells, 200, 10);
		ForceDirectedLayout layout = new ForceDirectedLayout(withBounds);
		layout.setSpringCount(3);
		layout.setRepulsionCount(1);
		assertEquals(3, layout.getSpringCount());
		assertEquals(1, layout.getRepulsionCount());
		LayoutContext context = new LayoutContext();
		layout.configure(context);
		LayoutState state = ForceDirectedLayout.getBoundaries(layout);
		for (RangedParameter parameter : context.getParameters())
			if (parameter.getGenerator() == state.getRepulsionForce() || parameter.getGenerator() == state.getSpringForce()
					|| parameter.getGenerator() == state.getBoundaryRepulsion())
				parameter.setValue(boundaryWeight);
		context.setMaxIterations(300);
		new ForceLayouter(context).layout(graph);
		// The run writes the bounds back onto the grid, where they have moved: cells at least 200
		// wide and high.
		assertTrue(grid.getColumns()[1].getWidth() >= 200 - 1e-9 && grid.getRows()[1].getHeight() >= 200 - 1e-9);
		for (int i = 0; i < nodes.length; i++)
		{
			a_2 column = grid.getColumns()[cells[i][1]];
			b_2 row = grid.getRows()[cells[i][0]];
			double x = graph.c_7(nodes[i]), y = graph.b_6(nodes[i]);
			assertTrue("x " + x, x > column.getPosition() && x < column.getPosition() + column.getWidth());
			assertTrue("y " + y, y > row.getPosition() && y < row.getPosition() + row.getHeight());
		}
		return grid.getColumns()[0].getWidth();
	}

	@Test
	public void runWithoutBoundsKeepsEachNodeInItsCell()
	{
		assertRunKeepsNodesInTheirCells(false, 1);
	}

	@Test
	public void runWithBoundsKeepsEachNodeInItsCell()
	{
		assertRunKeepsNodesInTheirCells(true, 1);
	}

	/**
	 * Seven nodes that start together in a 2 by 3 grid whose columns have no right insets, in a ring
	 * with a chord; the last spans two rows and two columns. The nodes' padding gives the bounds a
	 * margin to push from, and the run settles.
	 */
	private static void assertNodesStayInCellsWithoutInsets(boolean withBounds)
	{
		bp graph = new bp();
		J[] nodes = new J[7];
		for (int i = 0; i < nodes.length; i++)
			nodes[i] = TestGraphs.node(graph, 30 + 5 * i, 40 + 3 * i, 20, 20);
		for (int i = 0; i < nodes.length; i++)
			graph.createEdge(nodes[i], nodes[(i + 1) % nodes.length]);
		graph.createEdge(nodes[0], nodes[3]);
		PartitionGrid grid = new PartitionGrid(2, 3);
		for (int i = 0; i < 3; i++)
		{
			grid.getColumns()[i].setMinWidth(new int[] {150, 250, 120}[i]);
			grid.getColumns()[i].setLeftInset(10);
			grid.getRows()[i / 2].setMinHeight(100);
		}
		a.i.n gridMap = graph.e(), cellMap = graph.e();
		gridMap.a(graph, grid);
		graph.a(PartitionGrid.GRID_KEY, gridMap);
		// Rows, then columns, from and to.
		int[][] cells = {{0, 0, 0, 0}, {0, 0, 1, 1}, {0, 0, 2, 2}, {1, 1, 2, 2}, {1, 1, 1, 1}, {1, 1, 0, 0}, {0, 1, 0, 1}};
		for (int i = 0; i < nodes.length; i++)
			cellMap.a(nodes[i], grid.createCellId(cells[i][0], cells[i][1], cells[i][2], cells[i][3]));
		graph.a(PartitionGrid.CELL_KEY, cellMap);
		LayoutContext context = new LayoutContext();
		new ForceDirectedLayout(withBounds).configure(context);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		// It settles, ending by its movement condition before the cap of 1000 iterations.
		assertTrue(layouter.step(0) < 1000);
		layouter.release(graph);
		for (int i = 0; i < nodes.length; i++)
		{
			a_2 first = grid.getColumns()[cells[i][2]], last = grid.getColumns()[cells[i][3]];
			b_2 top = grid.getRows()[cells[i][0]], bottom = grid.getRows()[cells[i][1]];
			double x = graph.c_7(nodes[i]), y = graph.b_6(nodes[i]);
			assertTrue("x " + x, x > first.getPosition() && x < last.getPosition() + last.getWidth());
			assertTrue("y " + y, y > top.getPosition() && y < bottom.getPosition() + bottom.getHeight());
		}
	}

	@Test
	public void nodesStayInCellsWithoutInsets()
	{
		assertNodesStayInCellsWithoutInsets(false);
		assertNodesStayInCellsWithoutInsets(true);
	}

	/** The containment force acts at weight 1 beside the x, y and z boundary forces, which act too. */
	@Test
	public void containmentForceActsWithTheBoundaryForcesOff()
	{
		double width = assertRunKeepsNodesInTheirCells(false, 0);
		assertNotEquals(width, assertRunKeepsNodesInTheirCells(false, 1), 1e-6);
	}

	/** Where the first of two linked nodes 100 apart in one cell ends after a short run. */
	private static double linkedNodeX(int springCount)
	{
		bp graph = new bp();
		J[] nodes = {TestGraphs.node(graph, 50, 100, 20, 20), TestGraphs.node(graph, 150, 100, 20, 20)};
		graph.createEdge(nodes[0], nodes[1]);
		grid(graph, nodes, new int[][] {{0, 0}, {0, 0}}, 200, 10);
		ForceDirectedLayout layout = new ForceDirectedLayout(false);
		layout.setSpringCount(springCount);
		LayoutContext context = new LayoutContext();
		layout.configure(context);
		context.setMaxIterations(3);
		new ForceLayouter(context).layout(graph);
		return graph.c_7(nodes[0]);
	}

	@Test
	public void springCountActsOnAnOrdinaryEdge()
	{
		assertNotEquals(linkedNodeX(1), linkedNodeX(3), 1e-6);
	}

	/** Four 40 by 40 nodes in each of two 60 by 60 cells push the bounds apart until none overlap. */
	@Test
	public void separatorNodesMoveTheBoundsApart()
	{
		bp graph = new bp();
		J[] nodes = new J[8];
		int[][] cells = new int[8][];
		for (int i = 0; i < nodes.length; i++)
		{
			nodes[i] = TestGraphs.node(graph, 15 + 30 * (i % 2) + 60 * (i / 4), 15 + 30 * (i / 2 % 2), 40, 40);
			cells[i] = new int[] {0, i / 4};
		}
		PartitionGrid grid = grid(graph, nodes, cells, 60, 0);
		LayoutContext context = new LayoutContext();
		new ForceDirectedLayout(false).configure(context);
		// Without the random jitter, which also moves nodes along z, the nodes stay in the plane.
		for (RangedParameter parameter : context.getParameters())
			if (parameter.getGenerator() instanceof RandomOffsetSupplier)
				parameter.setValue(0);
		new ForceLayouter(context).layout(graph);
		assertTrue(grid.getColumns()[0].getWidth() > 80 && grid.getColumns()[1].getWidth() > 80);
		assertTrue(grid.getRows()[0].getHeight() > 80);
		for (int i = 0; i < nodes.length; i++)
			for (int j = 0; j < i; j++)
				assertTrue(i + " " + j, Math.abs(graph.c_7(nodes[i]) - graph.c_7(nodes[j])) >= 40
						|| Math.abs(graph.b_6(nodes[i]) - graph.b_6(nodes[j])) >= 40);
	}
}
