/*
 * Moves nodes of a layout graph.
 */
package a.d;

public final class GraphMover
{
	private GraphMover()
	{
	}

	/** Moves each node of the cursor, a node of the group's graph, by dx and dy. */
	public static void moveBy(NodeGroup group, app.graph.Cursor cursor, double dx, double dy)
	{
		bp graph = group.getGraph();
		for (; cursor.ok(); cursor.next())
		{
			a.i.J node = (a.i.J) cursor.current();
			graph.c(node, graph.c_7(node) + dx, graph.b_6(node) + dy);
		}
	}
}
