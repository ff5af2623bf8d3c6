/*
 * An edge as seen from its source: its target and the source's next outgoing edge.
 */
package a.graph;

public interface Link
{
	Item target();

	Link nextOut();

	Item opposite(Item node);
}
