/*
 * An edge of a BaseGraph.
 */
package a.graph;

public interface Edge
{
	/** The graph that holds the edge, or null once it is removed. */
	BaseGraph getGraph();

	Item source();

	Item target();

	Item opposite(Item node);
}
