/*
 * Aligns the nodes of a graph around its first node, which is put on the origin. The other nodes
 * are spread evenly, in the order of the graph's node cursor, over an arc about the origin (d, 360
 * degrees by default) starting on the positive x axis. The radius is chosen so that the centres of
 * two neighbours on the arc, and of each of them and the first node, lie at least the largest node
 * diagonal apart.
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

	/** Places the first node of the graph on the origin and the others on the arc. */
	public void c(a.d.bp graph)
	{
		int count = graph.v() - 1;
		double largest = 0.0D;
		for (a.i.c nodes = graph.m(); nodes.h(); nodes.d())
		{
			a.c.o size = graph.j_3(nodes.a());
			largest = Math.max(largest, Math.sqrt(size.b() * size.b() + size.a_4() * size.a_4()));
		}
		double step = Math.toRadians(degrees) / count;
		// The chord between two neighbours is 2 r sin(step / 2); e.g. eight nodes on the arc with a
		// diagonal of 10 on a full circle get the radius 10 / (2 sin 22.5°) ≈ 13.07, and fewer
		// than seven get the diagonal itself.
		double radius = count < 2 ? largest : Math.max(largest, largest / (2.0D * Math.sin(step / 2.0D)));
		int i = -1;
		for (a.i.c nodes = graph.m(); nodes.h(); nodes.d(), i++)
		{
			double r = i < 0 ? 0.0D : radius;
			graph.c(nodes.a(), r * Math.cos(i * step), r * Math.sin(i * step));
		}
	}
}
