/*
 * Runnable that asks the listener's graph for the counterpart of the captured node through a_14.
 * When one exists and b accepts it, it reports the pair through onNodeReplaced.
 */
package app.layout.force;

class AddNodeTask
	implements Runnable
{

	AddNodeTask(LayoutGraphListener listener, a.i.J node)
	{
		this.listener = listener;
		this.node = node;
	}

	public void run()
	{
		a.i.J node2 = LayoutGraphListener.getGraph(listener).a_14(node);
		if (node2 == null)
			return;
		if (!LayoutGraphListener.getGraph(listener).b(node2))
			return;
		listener.onNodeReplaced(node2, node);
	}

	private final a.i.J node;
	private final LayoutGraphListener listener;
}
