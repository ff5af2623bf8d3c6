/*
 * A node of a graph: its index in the graph, and its incoming and outgoing edges.
 */
package a.i;

import java.util.ArrayList;
import java.util.List;

public class J implements app.graph.Node, a.graph.Item, Item
{
	private a.graph.BaseGraph graph;
	private int index = -1;
	final List<I> out = new ArrayList<I>();
	final List<I> in = new ArrayList<I>();

	/** Records the graph that now holds the node (null once removed) and its index there. */
	public void attach(a.graph.BaseGraph graph, int index)
	{
		this.graph = graph;
		this.index = index;
	}

	/** The node's index in its graph. */
	public int f()
	{
		return index;
	}

	public int index()
	{
		return index;
	}

	/** The graph that holds the node, or null once it is removed. */
	public a.graph.BaseGraph getGraph()
	{
		return graph;
	}

	/** The edges at this node, outgoing ones first. */
	public o o()
	{
		List<I> all = new ArrayList<I>(out);
		all.addAll(in);
		return new o(all);
	}

	public o edges()
	{
		return o();
	}

	public o links()
	{
		return o();
	}

	public I firstOutLink()
	{
		return out.isEmpty() ? null : out.get(0);
	}

	/** The nodes at the other end of this node's edges. */
	public c a_4()
	{
		List<J> neighbours = new ArrayList<J>();
		for (I edge : out)
			neighbours.add(edge.target);
		for (I edge : in)
			neighbours.add(edge.source);
		return new c(neighbours);
	}

	public c neighbors()
	{
		return a_4();
	}

	public I edgeTo(Item other)
	{
		for (I edge : out)
			if (edge.target == other)
				return edge;
		for (I edge : in)
			if (edge.source == other)
				return edge;
		return null;
	}

	public String toString()
	{
		return "J" + index;
	}
}
