/*
 * Holds the steps and forces a layout uses: a NodeSizeAdjuster, a ClusterSizeStage, an EdgeAttraction as
 * the pull force and a GravityForce as the spring force. clusters and clusterCenters are shared
 * fields that start null and that NodeSizeAdjuster reads through its reference back to this
 * object.
 */
package app.layout.force;

final class LayoutStrategies
{

	public LayoutStrategies()
	{
		sizeStep = new NodeSizeAdjuster(this);
		clusterStep = new ClusterSizeStage(this);
		pullForce = new EdgeAttraction(this);
		springLayer = new GravityForce();
	}

	public LayoutStep getSizeStep()
	{
		return sizeStep;
	}

	public LayoutStep getClusterStep()
	{
		return clusterStep;
	}

	public OffsetGenerator getSpringForce()
	{
		return springLayer;
	}

	public OffsetGenerator getPullForce()
	{
		return pullForce;
	}

	/**
	 * Each call returns a new LayoutStepBuilder bound to this object.
	 */
	public LayoutStep createBuilderStep()
	{
		return new LayoutStepBuilder(this);
	}

	a.d.o.z clusters;
	a.i.k clusterCenters;
	LayoutStep sizeStep;
	LayoutStep clusterStep;
	OffsetGenerator pullForce;
	OffsetGenerator springLayer;
}
