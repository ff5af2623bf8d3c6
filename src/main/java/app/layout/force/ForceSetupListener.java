/*
 * Layout step that wires the owning ForceLayout into the state's graph. It builds a
 * GraphSynchronizer and attaches the layouter. It registers a LayouterStage and a damping provider
 * under DAMPING_KEY, then listens for state changes. It wires once per run, at the first iteration
 * it runs in, and as the run's listener undoes the wiring when the run is released.
 */
package app.layout.force;

import app.layout.force.support.GraphSynchronizer;
import app.layout.force.support.LayouterStage;

class ForceSetupListener
	implements LayoutStep, LayoutListener2
{

	ForceSetupListener(final ForceLayout layout)
	{
		outer = layout;
	}

	public void apply(final Simulation iteration, final LayoutData data)
	{
		if (outer.stage != null)
			return;
		outer.synchronizer = new GraphSynchronizer(outer.graph, outer.graph, new SetupCallback(this, data));
		// The layouter is attached before the LayouterStage is built around it and handed to the
		// graph.
		outer.layouter.attach(data.getGraph());
		outer.stage = new LayouterStage(outer.layouter);
		data.getGraph().b(outer.stage);
		data.getGraph().a(ForceLayout.DAMPING_KEY, new LazyValueAccessor(this));
		data.addListener(new EdgeUpdateListener(this));
	}

	public void layoutStarted(a.d.bp graph)
	{
	}

	public void layoutFinished(a.d.bp graph)
	{
		if (outer.stage == null)
			return;
		a.d.bp attached = outer.layouter.getAttachedGraph();
		outer.graph.removeListener(outer.synchronizer);
		attached.removeListener(outer.stage);
		attached.b_5(ForceLayout.DAMPING_KEY);
		outer.layouter.attach(null);
		outer.synchronizer = null;
		outer.stage = null;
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
