/*
 * Intersection tests of plane geometry.
 */
package a.geom;

import java.awt.geom.Rectangle2D;

public final class Intersection
{
	private Intersection()
	{
	}

	/** Whether the segment from (x1, y1) to (x2, y2) meets the box from (minX, minY) to (maxX, maxY). */
	public static boolean boxIntersectsSegment(double minX, double minY, double maxX, double maxY,
			double x1, double y1, double x2, double y2)
	{
		return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY).intersectsLine(x1, y1, x2, y2);
	}
}
