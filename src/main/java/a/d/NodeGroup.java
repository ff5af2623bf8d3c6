/*
 * A group of nodes of a layout graph and the box that holds them.
 */
package a.d;

import java.awt.Rectangle;
import java.util.Collection;

public class NodeGroup
{
	private final bp graph;
	private final Collection<a.i.J> nodes;

	public NodeGroup(bp graph, Collection<a.i.J> nodes)
	{
		this.graph = graph;
		this.nodes = nodes;
	}

	public bp getGraph()
	{
		return graph;
	}

	public Collection<a.i.J> getNodes()
	{
		return nodes;
	}

	/** The smallest whole-numbered box around the nodes' rectangles, empty for no nodes. */
	public Rectangle getBoundingBox()
	{
		Rectangle box = null;
		for (a.i.J node : nodes)
		{
			double width = graph.h(node).d();
			double height = graph.h(node).a();
			double x = graph.c_7(node) - width / 2.0D;
			double y = graph.b_6(node) - height / 2.0D;
			int minX = (int) Math.floor(x);
			int minY = (int) Math.floor(y);
			Rectangle rect = new Rectangle(minX, minY, (int) Math.ceil(x + width) - minX, (int) Math.ceil(y + height) - minY);
			box = box == null ? rect : box.union(rect);
		}
		return box == null ? new Rectangle() : box;
	}
}
