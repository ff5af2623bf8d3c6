/*
 * A graph edge, as the force package reads it.
 */
package app.graph;

public interface Edge
{
	/** The end of the edge that is not the given node. */
	Node opposite(Node node);
}
