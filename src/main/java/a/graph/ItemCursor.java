/*
 * A cursor over nodes.
 */
package a.graph;

public interface ItemCursor
{
	boolean ok();

	boolean hasCurrent();

	Item item();

	Item current();

	void next();
}
