/*
 * The clusters of a layout graph. The data provider under CENTER_KEY gives each node the centre of
 * its cluster, another node of the graph, or null for a node in no cluster. A node that some node
 * names is a centre; the nodes that name it are its members, in the graph's node order. The nodes
 * in no cluster form the unclustered group, whose centre is null.
 */
package a.d.o;

import java.util.HashMap;
import java.util.Map;

public class z implements ClusterMap, app.layout.zone.Zone
{
	/** The key of the data provider that gives each node the centre of its cluster. */
	public static final Object CENTER_KEY = "a.d.o.z.CENTER_KEY";

	private Map<Object, a.i.J> centers = new HashMap<Object, a.i.J>();
	private Map<Object, a.i.k> members = new HashMap<Object, a.i.k>();
	private a.i.k centerList = new a.i.k();

	/** Whether the graph names clusters: it has a provider under CENTER_KEY. */
	public static boolean isApplicable(a.d.bp graph)
	{
		return graph.a(CENTER_KEY) != null;
	}

	public z(a.d.bp graph)
	{
		a.i.q provider = graph.a(CENTER_KEY);
		for (a.i.c cursor = graph.m(); cursor.h(); cursor.d())
		{
			a.i.J node = cursor.a();
			a.i.J center = provider == null ? null : (a.i.J) provider.get(node);
			if (center == null)
				continue;
			centers.put(node, center);
			a.i.k list = members.get(center);
			if (list == null)
			{
				members.put(center, list = new a.i.k());
				centerList.add(center);
			}
			list.add(node);
		}
	}

	public boolean isCenter(Object node)
	{
		return members.containsKey(node);
	}

	/** The centre of the node's cluster; for a node in no cluster, the unclustered centre. */
	public a.i.J getCenter(Object node)
	{
		return centers.get(node);
	}

	public a.i.J getUnclusteredCenter()
	{
		return null;
	}

	/** The members of a centre, or an empty list for a node that is no centre. */
	public a.i.k getMembers(Object center)
	{
		a.i.k list = members.get(center);
		return list == null ? new a.i.k() : list;
	}

	/** A new list of the centres other than the given one. */
	public a.i.k getCentersExcept(Object center)
	{
		a.i.k list = new a.i.k();
		for (a.i.J node : centerList)
			if (node != center)
				list.add(node);
		return list;
	}

	/** Drops the clusters: afterwards no node is a centre. */
	public void dispose()
	{
		centers.clear();
		members.clear();
		centerList.clear();
	}

	public boolean f(Object node)
	{
		return isCenter(node);
	}

	public a.i.k d(Object center)
	{
		return getMembers(center);
	}

	public boolean contains(Object node)
	{
		return isCenter(node);
	}

	public a.i.k get(Object center)
	{
		return getMembers(center);
	}

	public a.i.k membersOf(Object center)
	{
		return getMembers(center);
	}
}
