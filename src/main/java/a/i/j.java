/*
 * A list of edges.
 */
package a.i;

import java.util.ArrayList;

public class j extends ArrayList<I> implements a.graph.EdgeList
{
	/** A cursor over the edges. */
	public o b_4()
	{
		return new o(this);
	}

	public o cursor()
	{
		return b_4();
	}

	public boolean add(a.graph.Edge edge)
	{
		return add((I) edge);
	}
}
