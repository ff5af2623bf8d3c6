/*
 * Layout step that drops the clusters of its LayoutStrategies: it disposes the detector and
 * clears the detector and the centre list, so the forces find no clusters until they are
 * detected again. If there is no detector, it does nothing.
 */
package app.layout.force;

final class LayoutStepBuilder implements LayoutStep
{
	private final LayoutStrategies strategies;

	LayoutStepBuilder(LayoutStrategies strategies)
	{
		this.strategies = strategies;
	}

	public void apply(Simulation iteration, LayoutData data)
	{
		if (strategies.clusters == null)
			return;
		strategies.clusters.dispose();
		strategies.clusters = null;
		strategies.clusterCenters = null;
	}
}
