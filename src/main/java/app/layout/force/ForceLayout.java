/*
 * An interactive force layout: the graph being edited, the ForceLayouter that lays it out, and what
 * ForceSetupListener wires into the graph when it runs: the synchronizer that places new nodes near
 * the centre of the running layout, and the stage that turns the graph's edits into tasks of the
 * layouter. The graph then serves the run's damping model under DAMPING_KEY. The setup is a step
 * and a listener of the layouter's context: each run wires it once, and its release undoes it.
 */
package app.layout.force;

import app.layout.force.support.GraphSynchronizer;
import app.layout.force.support.LayouterStage;

public class ForceLayout
{
	public static final Object DAMPING_KEY = "ForceLayout.DAMPING_KEY";

	a.d.bp graph;
	ForceLayouter layouter;
	GraphSynchronizer synchronizer;
	LayouterStage stage;

	public ForceLayout(a.d.bp graph, ForceLayouter layouter)
	{
		this.graph = graph;
		this.layouter = layouter;
		ForceSetupListener setup = new ForceSetupListener(this);
		layouter.getContext().add(setup);
		layouter.getContext().addListener(setup);
	}
}
