/*
 * A graph, as the positioner walks it.
 */
package app.graph;

import java.util.Iterator;

public interface Graph
{
	Iterator nodeIterator();
}
