/*
 * Pull from a node toward the next node in its chain. It applies only when their distance is more
 * than half the next node's rest length, and grows with the excess to the power exponent (default
 * 1). Padding wider than the rest length makes the pull stronger.
 */
package app.layout.force;

final class SpringForce implements OffsetGenerator
{

	SpringForce()
	{
		exponent = 1;
	}

	public int getExponent()
	{
		return exponent;
	}

	public void setExponent(int exponent)
	{
		this.exponent = exponent;
	}

	public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 offset)
	{
		LayoutNode next = node.getNext();
		if (next == null || next.isInactive())
			return offset;
		Vector32 nodeVec = node.getPosition();
		Vector32 outNodeVec = next.getPosition();
		double dx = outNodeVec.getX() - nodeVec.getX();
		double dy = outNodeVec.getY() - nodeVec.getY();
		double dz = outNodeVec.getZ() - nodeVec.getZ();
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double stretch = dist - next.getRestLength() * 0.5D;
		// Nodes closer than half the rest length, plus 0.001, feel no pull; this force never
		// pushes.
		if (stretch < 0.001D)
			return offset;
		double restDist = next.getRestLength() * 0.5D;
		// A zero rest length would divide by zero, so it is replaced with 0.001.
		if (restDist == 0.0D)
			restDist = 0.001D;
		double scale;
		switch (exponent)
		{
		case 1:
			// Example: rest length 20 gives restDist 10; at distance 30, stretch is 20 and scale
			// is 20 / 300, so the pull magnitude is 30 × scale = 2 = stretch / restDist.
			scale = stretch / (restDist * dist);
			break;

		case 2:
			scale = (stretch * stretch) / (restDist * restDist * dist);
			break;

		default:
			scale = MathUtil.power(stretch / restDist, exponent) / dist;
			break;
		}
		if (next.getPadding() > next.getRestLength())
			scale *= Math.sqrt(next.getPadding() / next.getRestLength());
		double offX = dx * scale;
		double offY = dy * scale;
		double offZ = dz * scale;
		offset.add(offX, offY, offZ);
		return offset;
	}

	private int exponent;
}
