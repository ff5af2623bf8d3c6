/*
 * Keeps a target graph in step with the nodes created in a source graph: it listens to the source,
 * and each node created there is centred in the target where the callback places it. Other events
 * leave the target as it is.
 */
package app.layout.force.support;

import app.layout.force.Vector32;

public class GraphSynchronizer implements a.i.p
{
	/** Where a node that joins the layout goes. */
	public interface Callback
	{
		Vector32 getPosition(a.i.J node);
	}

	private final a.d.bp target;
	private final Callback callback;

	public GraphSynchronizer(a.d.bp source, a.d.bp target, Callback callback)
	{
		this.target = target;
		this.callback = callback;
		source.addListener(this);
	}

	public void onGraphEvent(a.i.A event)
	{
		// Code 3 reports a created node, as in LayoutGraphListener.
		if (event.a() != 3)
			return;
		a.i.J node = (a.i.J) event.c();
		Vector32 position = callback.getPosition(node);
		target.c(node, position.getX(), position.getY());
	}
}
