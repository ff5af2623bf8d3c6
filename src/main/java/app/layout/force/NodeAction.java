/*
 * The setup step of the grid placement. On the first iteration of a run it takes the partition
 * grid that the graph gives under PartitionGrid.GRID_KEY and builds the column and row specs and
 * one bound before, between and after them, each with a separator node of the run that the forces
 * move. Every node not yet tracked then gets its radius as padding and a BoundaryTracker for the
 * cells the graph gives it under PartitionGrid.CELL_KEY, and the bounds' margins follow the insets
 * and the margin. Without a grid there are no bounds and the step does nothing.
 */
package app.layout.force;

import app.layout.grid.ColumnSpec;
import app.layout.grid.PartitionGrid;
import app.layout.grid.RowSpec;

import java.util.HashMap;

final class NodeAction implements LayoutStep
{
	private final LayoutState state;

	NodeAction(LayoutState state)
	{
		this.state = state;
	}

	public void apply(Simulation iteration, LayoutData data)
	{
		a.d.bp graph = data.getGraph();
		if (LayoutState.nodeMapOf(state) == null)
		{
			a.i.q gridProvider = graph.a(PartitionGrid.GRID_KEY);
			PartitionGrid grid = gridProvider == null ? null : (PartitionGrid) gridProvider.get(graph);
			if (grid == null)
				return;
			LayoutState.setGrid(state, grid);
			ColumnSpec[] columns = LayoutState.setXEdges(state, grid.getColumns());
			RowSpec[] rows = LayoutState.setYEdges(state, grid.getRows());
			LayoutState.setMargin(state, 0.0D);
			ColumnBox[] xBoxes = new ColumnBox[columns.length + 1];
			for (int i = 0; i < xBoxes.length; i++)
				xBoxes[i] = new ColumnBox(i);
			RowBox[] yBoxes = new RowBox[rows.length + 1];
			for (int i = 0; i < yBoxes.length; i++)
				yBoxes[i] = new RowBox(i);
			LayoutState.setXBoxes(state, xBoxes);
			LayoutState.setYBoxes(state, yBoxes);
			LayoutState.setNodeMap(state, new HashMap());
			for (int i = 0; i < xBoxes.length; i++)
				addSeparator(data, xBoxes[i], true);
			for (int i = 0; i < yBoxes.length; i++)
				addSeparator(data, yBoxes[i], false);
		}
		HashMap nodeMap = LayoutState.nodeMapOf(state);
		a.i.q cells = graph.a(PartitionGrid.CELL_KEY);
		boolean added = false;
		for (a.i.c cursor = graph.m(); cursor.h(); cursor.d())
		{
			LayoutNode node = data.getNode(cursor.a());
			if (node == null || nodeMap.containsKey(node))
				continue;
			a.d.a.g cell = cells == null ? null : (a.d.a.g) cells.get(cursor.a());
			// A node keeps its radius of room around its centre, from the bounds and from other
			// nodes.
			data.getNodeInfo(cursor.a()).setPadding(node.getRadius());
			nodeMap.put(node, new BoundaryTracker(state, node, cell));
			added = true;
		}
		if (added)
			setMargins();
	}

	/**
	 * Gives a bound its separator node: a node of the run, standing for no node of the graph, that
	 * moves along x for a column bound and along y for a row bound.
	 */
	private void addSeparator(LayoutData data, ColumnBox box, boolean column)
	{
		NodeInfo separator = new NodeInfo(new a.i.J(), 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
		separator.setHorizontal(column);
		separator.setVertical(!column);
		LayoutState.nodeMapOf(state).put(separator, column ? new BoundaryTracker(state, separator, box, box)
				: new BoundaryTracker(state, separator, (RowBox) box, (RowBox) box));
		data.getNodeInfos().add(separator);
	}

	/**
	 * A node keeps the inset of its column or row plus the margin away from each bound: bound i
	 * has the trailing inset of spec i - 1 before it and the leading inset of spec i after it.
	 */
	private void setMargins()
	{
		double margin = LayoutState.marginOf(state);
		ColumnBox[] xBoxes = LayoutState.xBoxesOf(state);
		for (int i = 0; i < xBoxes.length; i++)
		{
			ColumnSpec before = LayoutState.xEdgeOf(state, i - 1);
			ColumnSpec after = LayoutState.xEdgeOf(state, i);
			xBoxes[i].setMargins(before == null ? margin : before.getRightInset() + margin,
					after == null ? margin : after.getLeftInset() + margin);
		}
		RowBox[] yBoxes = LayoutState.yBoxesOf(state);
		for (int i = 0; i < yBoxes.length; i++)
		{
			RowSpec before = LayoutState.yEdgeOf(state, i - 1);
			RowSpec after = LayoutState.yEdgeOf(state, i);
			yBoxes[i].setMargins(before == null ? margin : before.getBottomInset() + margin,
					after == null ? margin : after.getTopInset() + margin);
		}
	}
}
