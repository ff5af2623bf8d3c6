/*
 * Base of the classes that carry a run's simulated positions back onto its layout graph.
 */
package app.layout.force;

public abstract class AbstractLayout
{
	protected final a.d.bp graph;

	/** Gives the simulated node of each graph node. */
	protected final ForceContext layoutNodes;

	protected AbstractLayout(ForceContext layoutNodes, a.d.bp graph)
	{
		this.layoutNodes = layoutNodes;
		this.graph = graph;
	}
}
