/*
 * A directed graph: its nodes and edges in creation order, the data providers registered under
 * keys, and the listeners told of every node and edge created or removed. A removed node or edge
 * keeps its links and can be put back.
 */
package a.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import a.i.A;
import a.i.I;
import a.i.J;
import a.i.c;
import a.i.o;
import a.i.p;
import a.i.q;

public class BaseGraph implements app.graph.Graph
{
	private final List<J> nodes = new ArrayList<J>();
	private final List<I> edges = new ArrayList<I>();
	private final Map<Object, q> providers = new HashMap<Object, q>();
	private final List<p> listeners = new ArrayList<p>();

	public J createNode()
	{
		J node = new J();
		reinsertItem(node);
		return node;
	}

	public I createEdge(J source, J target)
	{
		I edge = new I(source, target);
		reinsertEdge(edge);
		return edge;
	}

	/** Puts a removed node back into this graph. */
	public void reinsertItem(Item item)
	{
		J node = (J) item;
		node.attach(this, nodes.size());
		nodes.add(node);
		fire(A.NODE_CREATED, node);
	}

	/** Puts a removed edge back into this graph, linking it to its end nodes. */
	public void reinsertEdge(Edge link)
	{
		I edge = (I) link;
		edge.attach(this);
		edges.add(edge);
		fire(A.EDGE_CREATED, edge);
	}

	/** Removes the node and the edges at it. */
	public void removeNode(J node)
	{
		if (!contains(node))
			return;
		for (o cursor = node.o(); cursor.h(); cursor.d())
			removeEdge(cursor.a());
		nodes.remove(node);
		for (int i = 0; i < nodes.size(); i++)
			nodes.get(i).attach(this, i);
		node.attach(null, -1);
		fire(A.NODE_REMOVED, node);
	}

	public void removeEdge(I edge)
	{
		if (!contains(edge))
			return;
		edges.remove(edge);
		edge.attach(null);
		fire(A.EDGE_REMOVED, edge);
	}

	public boolean contains(J node)
	{
		return node.getGraph() == this;
	}

	public boolean contains(I edge)
	{
		return edge.getGraph() == this;
	}

	public int nodeCount()
	{
		return nodes.size();
	}

	public int edgeCount()
	{
		return edges.size();
	}

	public c nodes()
	{
		return new c(new ArrayList<J>(nodes));
	}

	public o edges()
	{
		a.i.j all = new a.i.j();
		all.addAll(edges);
		return all.b_4();
	}

	public Iterator nodeIterator()
	{
		return new ArrayList<J>(nodes).iterator();
	}

	/** The provider registered under the key, or null. */
	public q getDataProvider(Object key)
	{
		return providers.get(key);
	}

	public void addDataProvider(Object key, q provider)
	{
		providers.put(key, provider);
	}

	public void removeDataProvider(Object key)
	{
		providers.remove(key);
	}

	public void addListener(p listener)
	{
		listeners.add(listener);
	}

	public void removeListener(p listener)
	{
		listeners.remove(listener);
	}

	private void fire(int type, Object subject)
	{
		A event = new A(type, subject);
		for (p listener : new ArrayList<p>(listeners))
			listener.onGraphEvent(event);
	}
}
