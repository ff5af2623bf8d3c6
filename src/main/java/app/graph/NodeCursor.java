/*
 * A cursor over nodes.
 */
package app.graph;

public interface NodeCursor
{
	boolean ok();

	Node node();

	void next();
}
