/*
 * Puts layout nodes in the order of their rows (by y) or of their columns (by x).
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class RowAssigner
{
	/** A new list of the nodes, sorted by y when rows is true and by x otherwise. */
	List<LayoutNode> sort(Collection<? extends LayoutNode> nodes, boolean rows)
	{
		List<LayoutNode> sorted = new ArrayList<LayoutNode>(nodes);
		Collections.sort(sorted, new RowComparator(this, rows));
		return sorted;
	}
}
