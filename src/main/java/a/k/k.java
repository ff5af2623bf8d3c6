/*
 * Takes nodes out of a graph and puts them back. It records nodes with their edges: d() records the
 * whole graph and empties it, i() records the whole graph and leaves it as it is, a(node) records
 * one node and takes it out. a() puts every recorded node and then every recorded edge back that
 * is not in the graph, and forgets them, so whatever was taken out after the recording is back.
 */
package a.k;

import java.util.LinkedHashSet;
import java.util.Set;

public class k
{
	private final a.d.bp graph;
	private final Set<a.i.J> nodes = new LinkedHashSet<a.i.J>();
	private final Set<a.i.I> edges = new LinkedHashSet<a.i.I>();

	public k(a.d.bp graph)
	{
		this.graph = graph;
	}

	/** Records the graph and takes all its nodes and edges out. */
	public void d()
	{
		i();
		for (; !graph.A(); graph.a(graph.j()));
	}

	/** Records the graph as it is. */
	public void i()
	{
		for (a.i.c cursor = graph.m(); cursor.h(); cursor.d())
			record(cursor.a());
	}

	/** Records the node with its edges and takes it out of the graph. */
	public void a(a.i.J node)
	{
		record(node);
		graph.a(node);
	}

	private void record(a.i.J node)
	{
		nodes.add(node);
		for (a.i.o cursor = node.o(); cursor.h(); cursor.d())
			edges.add(cursor.c());
	}

	/** Puts back the recorded nodes and edges that are not in the graph. */
	public void a()
	{
		for (a.i.J node : nodes)
		{
			if (!graph.b(node))
				graph.e(node);
		}
		for (a.i.I edge : edges)
		{
			if (!graph.g(edge))
				graph.a(edge);
		}
		nodes.clear();
		edges.clear();
	}
}
