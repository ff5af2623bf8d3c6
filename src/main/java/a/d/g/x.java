/*
 * Aligns the nodes of a graph on an arc about the origin. The nodes are spread evenly, in the order
 * of the graph's node cursor, over the arc's angle (d, 360 degrees by default) starting on the
 * positive x axis, and the radius is chosen so that the centres of two neighbours on the arc lie at
 * least the largest node diagonal apart. A single node is put on the origin.
 */
package a.d.g;

public class x
{
	private int degrees = 360;

	/** Sets the angle of the arc, in degrees. */
	public void d(int degrees)
	{
		this.degrees = degrees;
	}

	/** Places all nodes of the graph on the arc. */
	public void c(a.d.bp graph)
	{
		int count = graph.v();
		double largest = 0.0D;
		for (a.i.c nodes = graph.m(); nodes.h(); nodes.d())
		{
			a.c.o size = graph.j_3(nodes.a());
			largest = Math.max(largest, Math.sqrt(size.b() * size.b() + size.a_4() * size.a_4()));
		}
		double step = Math.toRadians(degrees) / count;
		// The chord between two neighbours is 2 r sin(step / 2); e.g. four nodes with a diagonal
		// of 10 on a full circle get the radius 10 / (2 sin 45°) ≈ 7.07.
		double radius = count < 2 ? 0.0D : largest / (2.0D * Math.sin(step / 2.0D));
		int i = 0;
		for (a.i.c nodes = graph.m(); nodes.h(); nodes.d(), i++)
			graph.c(nodes.a(), radius * Math.cos(i * step), radius * Math.sin(i * step));
	}
}
