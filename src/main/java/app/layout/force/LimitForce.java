/*
 * Holds a node back against its last velocity, so that its moves stay small.
 */
package app.layout.force;

public class LimitForce implements OffsetGenerator
{
	public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 result)
	{
		Vector32 velocity = node.getVelocity();
		result.set(-velocity.getX(), -velocity.getY(), -velocity.getZ());
		return result;
	}
}
