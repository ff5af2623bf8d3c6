package app.layout.force;

import a.d.bp;
import a.i.J;

/** Builds the small graphs of the tests. */
final class TestGraphs
{
	private TestGraphs()
	{
	}

	/** A new node of the graph with the given centre and size. */
	static J node(bp graph, double x, double y, double width, double height)
	{
		J node = graph.createNode();
		graph.a(node, width, height);
		graph.c(node, x, y);
		return node;
	}
}
