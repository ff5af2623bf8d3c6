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
		outer = listener;
		this.edge = edge;
	}

	public void run()
	{
		a.i.I edge2 = LayoutGraphListener.getGraph(outer).a_14(edge);
		if (edge2 == null)
			return;
		if (!LayoutGraphListener.getGraph(outer).g(edge2))
			return;
		outer.onEdgeReplaced(edge2, edge);
	}

	private final a.i.I edge;
	private final LayoutGraphListener outer;
}
