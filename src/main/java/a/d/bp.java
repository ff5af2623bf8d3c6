/*
 * A graph whose nodes have rectangles: the layout graph that the layouters read and move. A new
 * node gets a 30 by 30 rectangle at the origin.
 */
package a.d;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import a.i.J;

public class bp extends a.i.D implements bE, app.layout.LayoutGraph
{
	private final Map<Object, bQ> rects = new HashMap<Object, bQ>();

	/** The node's rectangle, made on first use. */
	public bQ h(J node)
	{
		return d(node);
	}

	public bQ d(Object node)
	{
		bQ rect = rects.get(node);
		if (rect == null)
			rects.put(node, rect = newRect(node));
		return rect;
	}

	/** The rectangle a node starts with. */
	protected bQ newRect(Object node)
	{
		return new bQ(30.0D, 30.0D);
	}

	public bQ getNodeRect(Object node)
	{
		return d(node);
	}

	/** The x coordinate of the node's centre. */
	public double c_7(J node)
	{
		bQ rect = h(node);
		return rect.b() + rect.d() / 2.0D;
	}

	/** The y coordinate of the node's centre. */
	public double b_6(J node)
	{
		bQ rect = h(node);
		return rect.c() + rect.a() / 2.0D;
	}

	public a.c.z k(J node)
	{
		return new a.c.z(c_7(node), b_6(node));
	}

	/** Moves the node so that its centre is at (x, y). */
	public void c(J node, double x, double y)
	{
		bQ rect = h(node);
		rect.b(x - rect.d() / 2.0D, y - rect.a() / 2.0D);
	}

	/** Moves the node by (dx, dy). */
	public void b(J node, double dx, double dy)
	{
		bQ rect = h(node);
		rect.b(rect.b() + dx, rect.c() + dy);
	}

	public a.c.o j_3(J node)
	{
		bQ rect = h(node);
		return new a.c.o(rect.d(), rect.a());
	}

	/** Gives the node a new size, keeping its centre. */
	public void a(J node, double width, double height)
	{
		double x = c_7(node), y = b_6(node);
		h(node).setSize(width, height);
		c(node, x, y);
	}

	/** The smallest rectangle around all node rectangles. */
	public Rectangle a_5()
	{
		Rectangle bounds = null;
		for (a.i.c nodes = m(); nodes.h(); nodes.d())
		{
			bQ rect = h(nodes.a());
			Rectangle r = new java.awt.geom.Rectangle2D.Double(rect.b(), rect.c(), rect.d(), rect.a()).getBounds();
			bounds = bounds == null ? r : bounds.union(r);
		}
		return bounds == null ? new Rectangle() : bounds;
	}

	/** Registers a listener that is told of every change of this graph. */
	public void b(a.i.p listener)
	{
		addListener(listener);
	}
}
