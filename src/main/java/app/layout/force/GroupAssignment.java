/*
 * Sorts the nodes of a layout graph into fixed groups: the nodes to which the data provider under
 * FixedGroupFeature.FIXED_GROUP_KEY gives the same value form one group.
 */
package app.layout.force;

import java.util.List;

public class GroupAssignment
{
	public List<List<a.i.J>> assign(a.d.bp graph)
	{
		return new a.d.i.a.ap().a(graph, FixedGroupFeature.FIXED_GROUP_KEY);
	}
}
