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
		this.layout = layout;
	}

	public void apply(final Simulation iteration, final LayoutData data)
	{
		if (layout.stage != null)
			return;
		layout.synchronizer = new GraphSynchronizer(layout.graph, layout.graph, new SetupCallback(this, data));
		// The layouter is attached before the LayouterStage is built around it and handed to the
		// graph.
		layout.layouter.attach(data.getGraph());
		layout.stage = new LayouterStage(layout.layouter);
		data.getGraph().b(layout.stage);
		data.getGraph().a(ForceLayout.DAMPING_KEY, new LazyValueAccessor(this));
		data.addListener(new EdgeUpdateListener(this));
	}

	public void layoutStarted(a.d.bp graph)
	{
	}

	public void layoutFinished(a.d.bp graph)
	{
		if (layout.stage == null)
			return;
		a.d.bp attached = layout.layouter.getAttachedGraph();
		layout.graph.removeListener(layout.synchronizer);
		attached.removeListener(layout.stage);
		attached.b_5(ForceLayout.DAMPING_KEY);
		layout.layouter.attach(null);
		layout.synchronizer = null;
		layout.stage = null;
	}

	/** The source of the damping that the graph serves: the layouter of the ForceLayout. */
	static Object getSource(ForceSetupListener listener)
	{
		return listener.layout.layouter;
	}

	/** The model whose edge forces the state listener updates: the layouter of the ForceLayout. */
	static ForceLayouter forceModel(ForceSetupListener listener)
	{
		return listener.layout.layouter;
	}

	private final ForceLayout layout;
}
