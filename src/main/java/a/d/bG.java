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
	 * The edge of this graph that stands for the given one: the edge itself while this graph holds
	 * it, as this graph holds the wrapped graph's edges. Null when the edge is not in this graph.
	 */
	public a.i.I a_14(a.i.I edge)
	{
		return contains(edge) ? edge : null;
	}

	/** The node of this graph that stands for the given one, as a_14(I) does for an edge. */
	public a.i.J a_14(a.i.J node)
	{
		return contains(node) ? node : null;
	}

	/**
	 * Follows the removal of the edge: this graph holds the wrapped graph's edges, so the removal
	 * has dropped it here too, and an edge that was put back since stays.
	 */
	public void c_9(a.i.I edge)
	{
	}

	/** Follows the removal of the node, as c_9(I) does for an edge. */
	public void c_9(a.i.J node)
	{
	}
}
