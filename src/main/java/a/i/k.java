/*
 * A list of nodes, walked by index, by cursor or by cell.
 */
package a.i;

import java.util.ArrayList;

public class k extends ArrayList<J> implements app.graph.NodeList, ItemList, a.graph.ItemList, app.graph.ItemList
{
	public k()
	{
	}

	/** A list of the nodes from the cursor's place to its end. */
	public k(c nodes)
	{
		for (; nodes.h(); nodes.d())
			add(nodes.a());
	}

	/** A cursor over the nodes. */
	public c a_4()
	{
		return new c(this);
	}

	public c cursor()
	{
		return a_4();
	}

	/** The first node, or null. */
	public J b_4()
	{
		return isEmpty() ? null : get(0);
	}

	/** The first cell, or null. */
	public L d()
	{
		return isEmpty() ? null : new L(this, 0);
	}

	/** The last cell, or null. */
	public L g()
	{
		return isEmpty() ? null : new L(this, size() - 1);
	}

	public L head()
	{
		return d();
	}

	public L firstCell()
	{
		return d();
	}

	public L lastCell()
	{
		return g();
	}

	public boolean add(app.graph.Node node)
	{
		return add((J) node);
	}

	public boolean add(a.graph.Item node)
	{
		return add((J) node);
	}

	public void append(app.graph.Node node)
	{
		add((J) node);
	}

	public boolean add(Item node)
	{
		return add((J) node);
	}

	public J poll()
	{
		return isEmpty() ? null : remove(0);
	}

	/** Removes and returns the first node. */
	public J popNode()
	{
		return remove(0);
	}
}
