/*
 * Pull from a node toward the centre of the layout. Its size is the distance to the centre over
 * the force constant, to the power count (default 1).
 */
package app.layout.force;

public class GravityForce implements OffsetGenerator
{
	private int count = 1;

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 result)
	{
		// A separator node, which moves along one axis only, follows the boundary forces alone.
		if (node.isHorizontal() || node.isVertical())
			return result;
		Vector32 center = iteration.getCenter();
		center.subtractInto(node.getPosition(), result);
		double distance = result.length();
		if (distance < EPSILON)
			return result;
		// Example: 100 from the centre with force constant 50 and count 2 gives a pull of 4.
		result.scaleToLength(MathUtil.power(distance / iteration.getForceConstant(), count));
		return result;
	}
}
