/*
 * A graph node, as the force package reads it.
 */
package app.graph;

public interface Node extends Item
{
	int index();

	NodeCursor neighbors();

	EdgeCursor edges();
}
