/*
 * The basic forces as one generator: the parameters of a LayoutSettings (gravity, spring, damping,
 * repulsion and limit), each at its preset weight, summed onto the caller's point.
 */
package app.layout.force;

class BasicPresets implements OffsetGenerator
{
	private final LayoutSettings settings = new LayoutSettings();
	private final Point3F part = new Point3F();

	public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 result)
	{
		for (RangedParameter parameter : new RangedParameter[] { settings.gravityParam, settings.springParam,
				settings.dampingParam, settings.repulsionParam, settings.limitParam })
		{
			part.reset();
			Vector32 offset = parameter.getGenerator().apply(node, iteration, part);
			double weight = parameter.getValue();
			result.add(offset.getX() * weight, offset.getY() * weight, offset.getZ() * weight);
		}
		return result;
	}
}
