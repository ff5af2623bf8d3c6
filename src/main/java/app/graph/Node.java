/*
 * A graph node, as the force package reads it.
 */
package app.graph;

public interface Node
{
	int index();

	NodeCursor neighbors();

	EdgeCursor edges();
}
