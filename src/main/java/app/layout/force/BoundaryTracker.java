/*
 * Ties one layout node to the bounds that enclose it, in one of three forms. A column pair gives
 * KIND_START, a row pair gives KIND_END, and the group constructor gives all four bounds with
 * KIND_SPAN. The group form takes the range of the group's column and row indices and picks the
 * matching entries from LayoutState's x and y boxes. It then registers the node with each
 * bound; it may also raise LayoutState's shared margin.
 */
package app.layout.force;

import java.util.Iterator;

final class BoundaryTracker
{

	BoundaryTracker(LayoutState boundarySet, LayoutNode node, ColumnBox left, ColumnBox right)
	{
		state = boundarySet;
		this.left = left;
		this.right = right;
		this.node = node;
		bottom = null;
		top = null;
		kind = KIND_START;
	}

	BoundaryTracker(LayoutState boundarySet, LayoutNode node, RowBox top, RowBox bottom)
	{
		state = boundarySet;
		this.bottom = bottom;
		this.top = top;
		this.node = node;
		right = null;
		left = null;
		kind = KIND_END;
	}

	BoundaryTracker(LayoutState boundarySet, LayoutNode node, a.d.a.g group)
	{
		boolean debug = LayoutSettings.DEBUG;
		state = boundarySet;
		this.node = node;
		kind = KIND_SPAN;
		if (group != null)
		{
			// The extremes start inverted, so the first entry sets both ends.
			int minX = Integer.MAX_VALUE;
			int maxX = Integer.MIN_VALUE;
			int minY = Integer.MAX_VALUE;
			int maxY = Integer.MIN_VALUE;
			Iterator it = group.c().iterator();
			do
			{
				if (!it.hasNext())
					break;
				a.d.a.h e = (a.d.a.h)it.next();
				int index = e.b().f();
				minX = Math.min(minX, index);
				maxX = Math.max(maxX, index);
				index = e.a().a();
				minY = Math.min(minY, index);
				maxY = Math.max(maxY, index);
			} while (!debug);
			// The left bound uses the lowest index and the right the highest plus one, so columns
			// 2 to 4 give x box 2 and x box 5; rows work the same way.
			this.left = LayoutState.xBoxesOf(state)[minX];
			this.right = LayoutState.xBoxesOf(state)[maxX + 1];
			this.top = LayoutState.yBoxesOf(state)[minY];
			this.bottom = LayoutState.yBoxesOf(state)[maxY + 1];
			// When group.a() is false, the shared margin grows to cover this node's padding.
			if (!group.a())
				LayoutState.setMargin(state, Math.max(LayoutState.marginOf(state), node.getPadding()));
		} else
		{
			// Without a group, the node spans from the first to the last bound in both directions.
			this.left = LayoutState.xBoxesOf(state)[0];
			this.right = LayoutState.xBoxesOf(state)[LayoutState.xBoxesOf(state).length - 1];
			this.top = LayoutState.yBoxesOf(state)[0];
			this.bottom = LayoutState.yBoxesOf(state)[LayoutState.yBoxesOf(state).length - 1];
		}
		// The node sits after its left and top bounds and before its right and bottom bounds.
		this.left.addNodeAfter(node);
		this.right.addNodeBefore(node);
		this.top.addNodeAfter(node);
		this.bottom.addNodeBefore(node);
	}

	public boolean isStart()
	{
		// The group constructor sets kind 2, so both isStart and isEnd are false for it.
		return kind == KIND_START;
	}

	public boolean isEnd()
	{
		return kind == KIND_END;
	}

	public LayoutNode getNode()
	{
		return node;
	}

	public RowBox getBottom()
	{
		return bottom;
	}

	public ColumnBox getLeft()
	{
		return left;
	}

	public ColumnBox getRight()
	{
		return right;
	}

	public RowBox getTop()
	{
		return top;
	}

	public static final byte KIND_START = 0;
	public static final byte KIND_END = 1;
	public static final byte KIND_SPAN = 2;
	private final byte kind;
	private final LayoutNode node;
	private ColumnBox left;
	private ColumnBox right;
	private RowBox top;
	private RowBox bottom;
	private final LayoutState state;

}
