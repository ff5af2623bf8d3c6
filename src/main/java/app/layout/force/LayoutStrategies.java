/*
 * Holds the steps and forces a layout uses: a NodeSizeAdjuster, a ClusterSizeStage, an EdgeAttraction as
 * the repulsion force and a GravityForce as the spring force. sourceGraph and rootGroup are shared
 * fields that start null and that NodeSizeAdjuster reads through its reference back to this
 * object.
 */
package app.layout.force;

final class LayoutStrategies
{

	public LayoutStrategies()
	{
		sizeStep = new NodeSizeAdjuster(this);
		removeStep = new ClusterSizeStage(this);
		repulsionLayer = new EdgeAttraction(this);
		springLayer = new GravityForce();
	}

	public LayoutStep getSizeStep()
	{
		return sizeStep;
	}

	public LayoutStep getRemoveStep()
	{
		return removeStep;
	}

	public OffsetGenerator getSpringForce()
	{
		return springLayer;
	}

	public OffsetGenerator getRepulsionForce()
	{
		return repulsionLayer;
	}

	/**
	 * Each call returns a new LayoutStepBuilder bound to this object.
	 */
	public LayoutStep createBuilderStep()
	{
		return new LayoutStepBuilder(this);
	}

	a.d.o.z sourceGraph;
	a.i.k rootGroup;
	LayoutStep sizeStep;
	LayoutStep removeStep;
	OffsetGenerator repulsionLayer;
	OffsetGenerator springLayer;
}
