/*
 * The tracking step of the grid placement. Each iteration a placed bound takes the position of its
 * separator node. The step then checks that the column and the row bounds are placed and far
 * enough apart, and places them again where they are not: the first bound stays where it is (at 0
 * before it is placed) and each next bound lies at least the extent of the column or row between
 * them beyond the one before. The separator nodes then go back onto their bounds; one that its
 * force presses against the least distance is held there until its force turns. When the run
 * finishes, the columns and rows of the partition grid take the bounds' positions and the widths
 * and heights between them.
 */
package app.layout.force;

import app.layout.grid.PartitionGrid;

final class ForceAdapter implements LayoutStep, LayoutListener2
{
	private final LayoutState state;

	ForceAdapter(LayoutState state)
	{
		this.state = state;
	}

	public void apply(Simulation iteration, LayoutData data)
	{
		if (LayoutState.nodeMapOf(state) == null)
			return;
		// A placed bound lies where its separator node has moved. The bound of a held separator is
		// placed again, at its least distance beyond the bound before.
		for (Object value : LayoutState.nodeMapOf(state).values())
		{
			BoundaryTracker tracker = (BoundaryTracker) value;
			boolean held = ((NodeInfo) tracker.getNode()).getMobility() == 0.0D;
			if (tracker.isStart() && tracker.getLeft().isPlaced())
				tracker.getLeft().setPosition(held ? Double.NEGATIVE_INFINITY : tracker.getNode().getX());
			if (tracker.isEnd() && tracker.getTop().isPlaced())
				tracker.getTop().setPosition(held ? Double.NEGATIVE_INFINITY : tracker.getNode().getY());
		}
		if (!LayoutState.isXFeasible(state))
			place(LayoutState.xBoxesOf(state), false);
		if (!LayoutState.isYFeasible(state))
			place(LayoutState.yBoxesOf(state), true);
		// The separator nodes go back onto their bounds.
		for (Object value : LayoutState.nodeMapOf(state).values())
		{
			BoundaryTracker tracker = (BoundaryTracker) value;
			if (tracker.isStart())
				putBack(tracker.getLeft(), (NodeInfo) tracker.getNode());
			if (tracker.isEnd())
				putBack(tracker.getTop(), (NodeInfo) tracker.getNode());
		}
	}

	/**
	 * Puts the separator back onto its bound. It is held while its last force pushes it toward the
	 * bound before its own, once it has been put back from there (it lay before its bound): it does
	 * not move, so the run counts no move that the bound would undo.
	 */
	private static void putBack(ColumnBox box, NodeInfo separator)
	{
		boolean x = separator.isHorizontal();
		boolean held = box.getIndex() > 0 && (x ? separator.getForceX() : separator.getForceY()) < 0.0D
				&& (separator.getMobility() == 0.0D || (x ? separator.getX() : separator.getY()) < box.getPosition());
		separator.setMobility(held ? 0.0D : 1.0D);
		if (x)
			separator.setX(box.getPosition());
		else
			separator.setY(box.getPosition());
	}

	private void place(ColumnBox[] boxes, boolean rows)
	{
		double position = boxes[0].isPlaced() ? boxes[0].getPosition() : 0.0D;
		boxes[0].setPosition(position);
		for (int i = 1; i < boxes.length; i++)
		{
			position += LayoutState.extentOf(state, i - 1, rows);
			if (boxes[i].isPlaced())
				position = Math.max(position, boxes[i].getPosition());
			boxes[i].setPosition(position);
		}
	}

	/** A new run sets the grid up again. */
	public void layoutStarted(a.d.bp graph)
	{
		LayoutState.setNodeMap(state, null);
	}

	public void layoutFinished(a.d.bp graph)
	{
		if (LayoutState.nodeMapOf(state) == null)
			return;
		// The bounds take the separator nodes' last move.
		apply(null, null);
		PartitionGrid grid = LayoutState.gridOf(state);
		ColumnBox[] xBoxes = LayoutState.xBoxesOf(state);
		for (int i = 0; i < grid.getColumns().length; i++)
		{
			grid.getColumns()[i].setPosition(xBoxes[i].getPosition());
			grid.getColumns()[i].setWidth(xBoxes[i + 1].getPosition() - xBoxes[i].getPosition());
		}
		RowBox[] yBoxes = LayoutState.yBoxesOf(state);
		for (int i = 0; i < grid.getRows().length; i++)
		{
			grid.getRows()[i].setPosition(yBoxes[i].getPosition());
			grid.getRows()[i].setHeight(yBoxes[i + 1].getPosition() - yBoxes[i].getPosition());
		}
		LayoutState.setNodeMap(state, null);
	}
}
