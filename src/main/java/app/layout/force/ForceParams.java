/*
 * The parts that a bounded force layout run installs in place of the context's defaults: the
 * cool-down of a CoolDownCalculator (its listener as the step, an AdaptiveForceLimits that ends the
 * run and a NodeRemover as its handler), with gravity as the attraction force and edge repulsion
 * as the repulsion force.
 */
package app.layout.force;

final class ForceParams
{
	/** The least cool-down factor a node gets. */
	private static final double COOL_DOWN_FACTOR = 0.01D;

	private final LayoutStep step;
	private final NodeFilter filter;
	private final LayoutHandler handler;
	private final OffsetGenerator attractionForce;
	private final OffsetGenerator repulsionForce;

	ForceParams()
	{
		CoolDownCalculator coolDown = new CoolDownCalculator(COOL_DOWN_FACTOR);
		step = new CoolDownListener(coolDown);
		filter = new AdaptiveForceLimits();
		handler = new NodeRemover(coolDown);
		attractionForce = new GravityForce();
		repulsionForce = new RepulsionForce();
	}

	LayoutStep getStep()
	{
		return step;
	}

	NodeFilter getFilter()
	{
		return filter;
	}

	LayoutHandler getHandler()
	{
		return handler;
	}

	OffsetGenerator getAttractionForce()
	{
		return attractionForce;
	}

	OffsetGenerator getRepulsionForce()
	{
		return repulsionForce;
	}
}
