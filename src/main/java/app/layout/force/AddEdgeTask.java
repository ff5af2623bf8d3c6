/*
 * Runnable that asks the listener's graph for the counterpart of the captured edge through a_14.
 * When one exists and g accepts it, it reports the pair through onEdgeReplaced.
 */
package app.layout.force;

class AddEdgeTask
	implements Runnable
{

	AddEdgeTask(LayoutGraphListener listener, a.i.I edge)
	{
		this.listener = listener;
		this.edge = edge;
	}

	public void run()
	{
		a.i.I edge2 = LayoutGraphListener.getGraph(listener).a_14(edge);
		if (edge2 == null)
			return;
		if (!LayoutGraphListener.getGraph(listener).g(edge2))
			return;
		listener.onEdgeReplaced(edge2, edge);
	}

	private final a.i.I edge;
	private final LayoutGraphListener listener;
}
