/*
 * One bound of the partition grid along x: the line between two neighbouring columns, or an outer
 * edge of the grid (RowBox is the same along y). It has its index among the bounds, its position
 * once placed, the margins that nodes keep before and after it, and the nodes that lie before and
 * after it.
 */
package app.layout.force;

import a.graph.ElementList;

class ColumnBox
{
	private final int index;
	private double position;
	private boolean placed;
	private double marginBefore;
	private double marginAfter;
	private final ElementList nodesBefore = new ElementList();
	private final ElementList nodesAfter = new ElementList();

	ColumnBox(int index)
	{
		this.index = index;
	}

	public int getIndex()
	{
		return index;
	}

	public boolean isPlaced()
	{
		return placed;
	}

	public double getPosition()
	{
		return position;
	}

	void setPosition(double position)
	{
		this.position = position;
		placed = true;
	}

	public double getMarginBefore()
	{
		return marginBefore;
	}

	public double getMarginAfter()
	{
		return marginAfter;
	}

	void setMargins(double marginBefore, double marginAfter)
	{
		this.marginBefore = marginBefore;
		this.marginAfter = marginAfter;
	}

	public ElementList getNodesBefore()
	{
		return nodesBefore;
	}

	public ElementList getNodesAfter()
	{
		return nodesAfter;
	}

	void addNodeBefore(LayoutNode node)
	{
		nodesBefore.add(node);
	}

	void addNodeAfter(LayoutNode node)
	{
		nodesAfter.add(node);
	}
}
