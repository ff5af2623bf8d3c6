/*
 * Groups the nodes of a layout graph by the values of a data provider: the nodes with equal
 * values form one group, in the graph's node order, and nodes with no value are in no group.
 * Without the provider there are no groups.
 */
package a.d.i.a;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ap
{
	public List<List<a.i.J>> a(a.d.bp graph, Object key)
	{
		Map<Object, List<a.i.J>> groups = new LinkedHashMap<Object, List<a.i.J>>();
		a.i.q provider = graph.a(key);
		if (provider != null)
			for (a.i.c cursor = graph.m(); cursor.h(); cursor.d())
			{
				Object group = provider.get(cursor.a());
				if (group == null)
					continue;
				List<a.i.J> members = groups.get(group);
				if (members == null)
					groups.put(group, members = new ArrayList<a.i.J>());
				members.add(cursor.a());
			}
		return new ArrayList<List<a.i.J>>(groups.values());
	}
}
