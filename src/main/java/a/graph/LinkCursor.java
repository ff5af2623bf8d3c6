/*
 * A cursor over edges.
 */
package a.graph;

public interface LinkCursor
{
	boolean hasCurrent();

	Link current();

	void next();
}
