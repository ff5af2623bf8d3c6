/*
 * Runnable that, when run, passes the edge captured at construction to c_9 on the listener's
 * graph.
 */
package app.layout.force;

class RemoveEdgeTask
	implements Runnable
{

	RemoveEdgeTask(LayoutGraphListener listener, a.i.I edge)
	{
		this.listener = listener;
		originalEdge = edge;
	}

	public void run()
	{
		LayoutGraphListener.getGraph(listener).c_9(originalEdge);
	}

	private final a.i.I originalEdge;
	private final LayoutGraphListener listener;
}
