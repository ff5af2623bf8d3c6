/*
 * The graph listener of a ForceLayouter: it turns the edits of the graph the layouter is attached
 * to into tasks that the layouter runs between its iterations. A graph that wraps no other is
 * wrapped here, so that the stage acts on it through the wrapper.
 */
package app.layout.force.support;

import app.layout.force.ForceLayouter;
import app.layout.force.LayoutGraphListener;

public class LayouterStage extends LayoutGraphListener
{
	public LayouterStage(ForceLayouter layouter)
	{
		super(layouter, wrap(layouter.getAttachedGraph()));
	}

	private static a.d.bG wrap(a.d.bp graph)
	{
		return graph instanceof a.d.bG ? (a.d.bG) graph : new a.d.bG(graph);
	}
}
