/*
 * A list of edges.
 */
package a.graph;

public interface EdgeList
{
	boolean add(Edge edge);

	EdgeCursor cursor();
}
