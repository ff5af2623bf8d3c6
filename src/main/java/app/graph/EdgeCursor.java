/*
 * A cursor over edges.
 */
package app.graph;

public interface EdgeCursor
{
	boolean ok();

	Edge edge();

	void next();
}
