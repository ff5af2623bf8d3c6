/*
 * A source of bounds: the rectangle a node takes in the given graph, as the member of the given
 * node group (which may be null).
 */
package a.d.o;

import java.awt.geom.Rectangle2D;

public interface x
{
	Rectangle2D a(a.d.bp graph, a.i.J node, a.i.k group);
}
