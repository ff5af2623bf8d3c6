/*
 * A node of a BaseGraph.
 */
package a.graph;

public interface Item
{
	/** The graph that holds the node, or null once it is removed. */
	BaseGraph getGraph();

	EdgeCursor edges();

	LinkCursor links();

	Link firstOutLink();
}
