/*
 * The cells a node is assigned to in a partition grid: one cell, or a block of cells that the node
 * spans.
 */
package a.d.a;

import java.util.Collection;

public class g
{
	private final Collection<h> cells;

	public g(Collection<h> cells)
	{
		this.cells = cells;
	}

	/** The cells of the id. */
	public Collection<h> c()
	{
		return cells;
	}

	/** Whether the id spans more than one cell. */
	public boolean a()
	{
		return cells.size() > 1;
	}
}
