/*
 * The clusters of a layout graph, found from its edges. Two neighbours belong to one cluster when
 * they share a neighbour, so the edge between them lies on a triangle; a cluster is a group that
 * such edges join. Its centre is its first node in the graph's node order, and its other nodes are
 * the centre's members, in breadth-first order from it. A node on no triangle is in no cluster;
 * such nodes form the unclustered group, whose centre is null, and a centre, being no member of
 * its own cluster, gets that centre too.
 */
package a.d.o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class z implements ClusterMap, app.layout.zone.Zone
{
	private Map<Object, a.i.J> centers = new HashMap<Object, a.i.J>();
	private Map<Object, a.i.k> members = new HashMap<Object, a.i.k>();
	private a.i.k centerList = new a.i.k();

	/** Whether the graph has a cluster: some edge of it lies on a triangle. */
	public static boolean isApplicable(a.d.bp graph)
	{
		return !new z(graph).centerList.isEmpty();
	}

	public z(a.d.bp graph)
	{
		Set<a.i.J> seen = new HashSet<a.i.J>();
		for (a.i.c cursor = graph.m(); cursor.h(); cursor.d())
		{
			a.i.J center = cursor.a();
			if (!seen.add(center))
				continue;
			a.i.k list = new a.i.k();
			// the member list doubles as the queue of the search
			for (int i = -1; i < list.size(); i++)
			{
				a.i.J node = i < 0 ? center : list.get(i);
				for (a.i.c neighbours = node.a_4(); neighbours.h(); neighbours.d())
					if (!seen.contains(neighbours.a()) && shareNeighbour(node, neighbours.a()))
					{
						seen.add(neighbours.a());
						centers.put(neighbours.a(), center);
						list.add(neighbours.a());
					}
			}
			if (list.isEmpty())
				continue;
			members.put(center, list);
			centerList.add(center);
		}
	}

	/** Whether some third node is a neighbour of both nodes. */
	private static boolean shareNeighbour(a.i.J node, a.i.J other)
	{
		Set<a.i.J> around = new HashSet<a.i.J>();
		for (a.i.c neighbours = node.a_4(); neighbours.h(); neighbours.d())
			around.add(neighbours.a());
		for (a.i.c neighbours = other.a_4(); neighbours.h(); neighbours.d())
			if (neighbours.a() != node && neighbours.a() != other && around.contains(neighbours.a()))
				return true;
		return false;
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
