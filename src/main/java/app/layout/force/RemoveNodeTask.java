/*
 * Runnable that, when run, passes the node captured at construction to c_9 on the listener's
 * graph.
 */
package app.layout.force;

class RemoveNodeTask
	implements Runnable
{

	RemoveNodeTask(LayoutGraphListener listener, a.i.J node)
	{
		this.listener = listener;
		originalNode = node;
	}

	public void run()
	{
		LayoutGraphListener.getGraph(listener).c_9(originalNode);
	}

	private final a.i.J originalNode;
	private final LayoutGraphListener listener;
}
