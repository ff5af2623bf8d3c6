/*
 * Layout step that wires the owning ForceLayout into the state's graph. It builds a
 * GraphSynchronizer and attaches the layouter. It registers a LayouterStage and a damping provider
 * under DAMPING_KEY, then listens for state changes.
 */
package app.layout.force;

import app.layout.force.support.GraphSynchronizer;
import app.layout.force.support.LayouterStage;

class ForceSetupListener
	implements LayoutStep
{

	ForceSetupListener(final ForceLayout layout)
	{
		outer = layout;
	}

	public void apply(final Simulation iteration, final LayoutData data)
	{
		outer.synchronizer = new GraphSynchronizer(outer.graph, outer.graph, new SetupCallback(this, data));
		// The layouter is attached before the LayouterStage is built around it and handed to the
		// graph.
		outer.layouter.attach(data.getGraph());
		outer.stage = new LayouterStage(outer.layouter);
		data.getGraph().b(outer.stage);
		data.getGraph().a(ForceLayout.DAMPING_KEY, new LazyValueAccessor(this));
		data.addListener(new EdgeUpdateListener(this));
	}

	/** The source of the damping that the graph serves: the layouter of the ForceLayout. */
	static Object getSource(ForceSetupListener listener)
	{
		return listener.outer.layouter;
	}

	/** The model whose edge forces the state listener updates: the layouter of the ForceLayout. */
	static ForceLayouter forceModel(ForceSetupListener listener)
	{
		return listener.outer.layouter;
	}

	private final ForceLayout outer;
}
