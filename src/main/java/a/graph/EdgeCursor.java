/*
 * A cursor over edges.
 */
package a.graph;

public interface EdgeCursor
{
	boolean ok();

	Edge edge();

	void next();
}
