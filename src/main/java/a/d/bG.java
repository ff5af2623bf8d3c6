/*
 * A layout graph that stands for another graph: it holds the wrapped graph's nodes and edges, and
 * every change of them goes to the wrapped graph and its listeners, but each node has a rectangle
 * of its own here, a copy of its rectangle in the wrapped graph. The wrapped graph and its
 * rectangles are where the results go.
 */
package a.d;

public class bG extends bp implements app.layout.WrappedLayoutGraph
{
	private final bp wrapped;

	public bG(bp wrapped)
	{
		this.wrapped = wrapped;
	}

	protected bQ newRect(Object node)
	{
		bQ original = wrapped.d(node);
		bQ rect = new bQ(original.d(), original.a());
		rect.b(original.b(), original.c());
		return rect;
	}

	public a.i.J createNode()
	{
		return wrapped.createNode();
	}

	public a.i.I createEdge(a.i.J source, a.i.J target)
	{
		return wrapped.createEdge(source, target);
	}

	public void reinsertItem(a.graph.Item item)
	{
		wrapped.reinsertItem(item);
	}

	public void reinsertEdge(a.graph.Edge edge)
	{
		wrapped.reinsertEdge(edge);
	}

	public void removeNode(a.i.J node)
	{
		wrapped.removeNode(node);
	}

	public void removeEdge(a.i.I edge)
	{
		wrapped.removeEdge(edge);
	}

	public boolean contains(a.i.J node)
	{
		return wrapped.contains(node);
	}

	public boolean contains(a.i.I edge)
	{
		return wrapped.contains(edge);
	}

	public int nodeCount()
	{
		return wrapped.nodeCount();
	}

	public int edgeCount()
	{
		return wrapped.edgeCount();
	}

	public a.i.c nodes()
	{
		return wrapped.nodes();
	}

	public a.i.o edges()
	{
		return wrapped.edges();
	}

	public java.util.Iterator nodeIterator()
	{
		return wrapped.nodeIterator();
	}

	public void addListener(a.i.p listener)
	{
		wrapped.addListener(listener);
	}

	public void removeListener(a.i.p listener)
	{
		wrapped.removeListener(listener);
	}

	/** The wrapped graph. */
	public a.i.D k_3()
	{
		return wrapped;
	}

	/** The rectangles of the wrapped graph. */
	public bE e_4()
	{
		return wrapped;
	}

	public a.i.D getWrappedGraph()
	{
		return wrapped;
	}

	public bE getWrappedLayout()
	{
		return wrapped;
	}

	/**
	 * The edge that the given edge takes the place of: the oldest edge of this graph that was added
	 * before it with the same source and target. Null when there is none or the given edge is not
	 * in this graph.
	 */
	public a.i.I a_14(a.i.I edge)
	{
		a.i.I found = null;
		for (a.i.o cursor = edges(); cursor.h(); cursor.d())
		{
			if (cursor.a() == edge)
				return found;
			if (found == null && cursor.a().i() == edge.i() && cursor.a().a_4() == edge.a_4())
				found = cursor.a();
		}
		return null;
	}

	/**
	 * The node that the given node takes the place of: the oldest node of this graph that was added
	 * before it and whose centre lies exactly on the given node's centre. Null when there is none or
	 * the given node is not in this graph.
	 */
	public a.i.J a_14(a.i.J node)
	{
		a.i.J found = null;
		for (a.i.c cursor = m(); cursor.h(); cursor.d())
		{
			if (cursor.a() == node)
				return found;
			if (found == null && c_7(cursor.a()) == c_7(node) && b_6(cursor.a()) == b_6(node))
				found = cursor.a();
		}
		return null;
	}

	/** Drops the edge from this graph, if it is still here. */
	public void c_9(a.i.I edge)
	{
		d(edge);
	}

	/** Drops the node and its edges from this graph, if it is still here. */
	public void c_9(a.i.J node)
	{
		j(node);
	}
}
