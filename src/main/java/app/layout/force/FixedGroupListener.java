/*
 * Tells the fixed-group stage where a run starts and ends: at the start the stage forgets the
 * groups of an earlier run, and at the end it puts the groups back into their shape after the last
 * move and moves their nodes there on the graph.
 */
package app.layout.force;

class FixedGroupListener implements LayoutListener2
{
	private final FixedGroupFeature feature;
	private final FixedGroupStage stage;

	FixedGroupListener(FixedGroupFeature feature, FixedGroupStage stage)
	{
		this.feature = feature;
		this.stage = stage;
	}

	public void layoutStarted(a.d.bp graph)
	{
		stage.reset();
	}

	public void layoutFinished(a.d.bp graph)
	{
		stage.restore();
		stage.moveNodes(graph);
		stage.reset();
	}
}
