/*
 * Places nodes that join a running layout: a node goes to the mean position of its neighbours that
 * already have layout nodes, or to the centre of the layout when it has none, moved by a random
 * offset of up to its radius on each of x and y so that it does not sit exactly on another node.
 * A PlacementTask runs place later, for example from the layouter's queue.
 */
package app.layout.force;

class PlacementRunner
{
	void place(NodeInfo node, Simulation iteration)
	{
		LayoutData data = iteration.getContext();
		Point3F sum = new Point3F();
		int count = 0;
		for (a.i.c cursor = node.getItem().a_4(); cursor.h(); cursor.d())
		{
			LayoutNode neighbor = data.getNode(cursor.a());
			if (neighbor == null || neighbor == node)
				continue;
			sum.add(neighbor.getPosition());
			count++;
		}
		Vector32 target = count == 0 ? data.getCenter() : sum;
		double scale = count == 0 ? 1.0D : 1.0D / count;
		double jitter = node.getRadius();
		node.position().set(target.getX() * scale + iteration.getRandom().uniform(-jitter, jitter),
				target.getY() * scale + iteration.getRandom().uniform(-jitter, jitter), target.getZ() * scale);
	}
}
