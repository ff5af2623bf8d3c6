/*
 * Repulsion on one node, summed over every other active node in the graph. The node itself is
 * skipped, and so is any node linked to it through a next-chain in either direction. The push
 * points away from the other node. Its size is (force constant / gap)^exponent, where the gap is
 * the distance minus both paddings and the exponent defaults to 2.
 */
package app.layout.force;

final class RepulsionForce2 implements OffsetGenerator
{

	RepulsionForce2()
	{
		exponent = 2;
	}

	public int getExponent()
	{
		return exponent;
	}

	public void setExponent(int exponent)
	{
		this.exponent = exponent;
	}

	public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 force)
	{
		// A separator node, which moves along one axis only, is pushed by the nodes beside its
		// bound through the boundary forces instead.
		if (node.isHorizontal() || node.isVertical())
			return force;
		a.i.J item = node.getItem();
		Vector32 nodePos = node.getPosition();
		LayoutContext2 context = iteration.getContext();
		double nodePadding = node.getPadding();
		nodes:
		for (a.i.c it = context.getGraph().m(); it.h(); it.d())
		{
			a.i.J item2 = it.a();
			if (item2 == item)
				continue;
			LayoutNode node2 = context.getNode(item2);
			if (node2.isInactive())
				continue;
			// nodes linked through a chain do not repel each other
			if (node.isChained())
			{
				// Follows node2's chain; if it reaches node, the pair is linked and gives no
				// repulsion.
				for (LayoutNode next = node2.getNext(); next != null; next = next.getNext())
					if (next == node)
						continue nodes;
			}
			if (node2.isChained())
			{
				// Same check the other way: node's chain reaching node2.
				for (LayoutNode next = node.getNext(); next != null; next = next.getNext())
					if (next == node2)
						continue nodes;
			}
			Vector32 pos2 = node2.getPosition();
			double dx = nodePos.getX() - pos2.getX();
			double dy = nodePos.getY() - pos2.getY();
			double dz = nodePos.getZ() - pos2.getZ();
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// Coincident nodes have no direction, so they are skipped to avoid dividing by zero.
			if (distance == 0.0D)
				continue;
			// The gap between paddings is floored at 0.001, so overlapping nodes still repel with
			// a large but finite value.
			double gap = Math.max(distance - (nodePadding + node2.getPadding()), 0.001D);
			double strength = iteration.getForceConstant();
			double val;
			switch (exponent)
			{
			case 1:
				// The extra division by distance makes (dx, dy, dz) a unit direction, so the
				// magnitude is strength / gap.
				val = strength / (gap * distance);
				break;

			case 2:
				// Example: strength 10, gap 2 and distance 4 give val = 100 / 16 = 6.25, so the
				// force magnitude is 4 × 6.25 = 25 = (10 / 2)².
				val = (strength * strength) / (gap * gap * distance);
				break;

			default:
				val = MathUtil.power(strength / gap, exponent) / distance;
				break;
			}
			force.add(dx * val, dy * val, dz * val);
		}
		return force;
	}

	private int exponent;
}
