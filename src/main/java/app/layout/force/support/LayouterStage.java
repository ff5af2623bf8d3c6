/*
 * The graph listener of a ForceLayouter: it turns the edits of the graph the layouter is attached
 * to into tasks that the layouter runs between its iterations.
 */
package app.layout.force.support;

import app.layout.force.ForceLayouter;
import app.layout.force.LayoutGraphListener;

public class LayouterStage extends LayoutGraphListener
{
	public LayouterStage(ForceLayouter layouter)
	{
		super(layouter, (a.d.bG) layouter.getAttachedGraph());
	}
}
