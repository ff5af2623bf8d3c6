/*
 * A graph, with its members under their short names.
 */
package a.i;

import java.util.Iterator;

public class D extends a.graph.BaseGraph
{
	/** The nodes, in order. */
	public Iterator b()
	{
		return nodeIterator();
	}

	/** A cursor over the nodes. */
	public c m()
	{
		return nodes();
	}

	/** The number of nodes. */
	public int v()
	{
		return nodeCount();
	}

	public int y()
	{
		return nodeCount();
	}

	/** Whether the graph has no node. */
	public boolean A()
	{
		return nodeCount() == 0;
	}

	/** The first node, or null. */
	public J j()
	{
		c nodes = nodes();
		return nodes.h() ? nodes.a() : null;
	}

	/** Removes the node and its edges. */
	public void a(J node)
	{
		removeNode(node);
	}

	public void j(J node)
	{
		removeNode(node);
	}

	/** Removes the edge. */
	public void d(I edge)
	{
		removeEdge(edge);
	}

	public boolean b(J node)
	{
		return contains(node);
	}

	public boolean g(I edge)
	{
		return contains(edge);
	}

	/** Puts a removed node back. */
	public void e(J node)
	{
		reinsertItem(node);
	}

	/** Puts a removed edge back. */
	public void a(I edge)
	{
		reinsertEdge(edge);
	}

	/** The data provider under the key, or null. */
	public q a(Object key)
	{
		return getDataProvider(key);
	}

	public void a(Object key, q provider)
	{
		addDataProvider(key, provider);
	}

	/** Removes the data provider under the key. */
	public void b_5(Object key)
	{
		removeDataProvider(key);
	}

	/** A new, empty node map. */
	public n e()
	{
		return new n();
	}

	/** A cursor over the nodes. */
	public c items()
	{
		return nodes();
	}

	/** Empties a node map that this graph made. */
	public void disposeNodeMap(app.graph.NodeMap map)
	{
		((n) map).clear();
	}

	/** Disposes a node map that this graph made (the spelling of disposeNodeMap). */
	public void a(n map)
	{
		disposeNodeMap(map);
	}
}
