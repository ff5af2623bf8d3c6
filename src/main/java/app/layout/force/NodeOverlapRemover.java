/*
 * Moves each node's geometry box toward the position held by its layout node, and returns the
 * largest move made. For every node that has a layout node, the offset from the box center to the
 * layout position gives a direction. The box is shifted along it by factor times the offset,
 * capped at maxSize. The box is written back through its top-left corner.
 */
package app.layout.force;

import java.util.Iterator;

public class NodeOverlapRemover extends AbstractLayout
{

	public NodeOverlapRemover(final ForceContext context, final a.d.bp graph)
	{
		super(context, graph);
	}

	public double removeOverlap(final double maxSize, final double factor)
	{
		boolean debug = LayoutSettings.DEBUG;
		double maxDisp = 0.0D;
		a.d.bE nodeLayout;
		Iterator nodes;
		if (graph instanceof a.d.bG)
		{
			a.i.D nodeGroup = ((a.d.bG)graph).k_3();
			nodeLayout = ((a.d.bG)graph).e_4();
			nodes = nodeGroup.b();
			if (debug)
			{
				nodes = graph.b();
				nodeLayout = graph;
			}
		} else
		{
			nodes = graph.b();
			nodeLayout = graph;
		}
		do
		{
			if (!nodes.hasNext())
				break;
			Object node = nodes.next();
			LayoutNode layoutNode = layoutNodes.getLayoutNode(node);
			if (layoutNode != null)
			{
				a.d.bQ geom = nodeLayout.d(node);
				// The center is the corner (b, c) plus half of d and half of a.
				double cx = geom.b() + geom.d() / 2D;
				double cy = geom.c() + geom.a() / 2D;
				double nx = layoutNode.getX();
				double ny = layoutNode.getY();
				double x = nx - cx;
				double y = ny - cy;
				double mag = Math.sqrt(x * x + y * y);
				// Offsets of 1.5 or less are left as they are, so boxes already near their target
				// stay put.
				if (mag > 1.5D)
				{
					// Example: offset 10, factor 0.5, maxSize 3 gives disp min(3, 5) = 3, so the
					// center moves 3 units along (x/mag, y/mag).
					double disp = Math.min(maxSize, mag * factor);
					maxDisp = Math.max(maxDisp, disp);
					geom.b(cx + disp * x / mag - geom.d() / 2D, cy + disp * y / mag - geom.a() / 2D);
				}
			}
		} while (!debug);
		return maxDisp;
	}
}
