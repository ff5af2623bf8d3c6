/*
 * Finds the node groups of a graph and the edges of each group. A group is a part of the graph
 * that stays connected when any one edge is taken out (the nodes joined through cycles), of at
 * least two nodes; nodes on no cycle are in no group. The bridges are found with one depth-first
 * search (an edge is a bridge when nothing below it reaches above it), and the groups are the
 * parts left connected by the other edges.
 */
package a.e;

import java.util.HashSet;
import java.util.Set;

public final class a7
{
	private a7()
	{
	}

	/**
	 * The groups of the graph, in the order of their first nodes in the graph; each group lists its
	 * nodes from its first node on.
	 */
	public static a.i.k[] e(a.d.bp graph)
	{
		int count = graph.v();
		int[] order = new int[count];
		int[] low = new int[count];
		int[] counter = new int[1];
		Set<a.i.I> bridges = new HashSet<a.i.I>();
		for (a.i.c nodes = graph.m(); nodes.h(); nodes.d())
		{
			if (order[nodes.a().f()] == 0)
				search(nodes.a(), null, order, low, counter, bridges);
		}

		boolean[] seen = new boolean[count];
		java.util.List<a.i.k> groups = new java.util.ArrayList<a.i.k>();
		for (a.i.c nodes = graph.m(); nodes.h(); nodes.d())
		{
			if (seen[nodes.a().f()])
				continue;
			a.i.k group = new a.i.k();
			seen[nodes.a().f()] = true;
			group.add(nodes.a());
			// the group list doubles as the queue of the search
			for (int i = 0; i < group.size(); i++)
			{
				a.i.J node = group.get(i);
				for (a.i.o edges = node.o(); edges.h(); edges.d())
				{
					a.i.J other = edges.c().a(node);
					if (!bridges.contains(edges.c()) && !seen[other.f()])
					{
						seen[other.f()] = true;
						group.add(other);
					}
				}
			}
			if (group.size() > 1)
				groups.add(group);
		}
		return groups.toArray(new a.i.k[groups.size()]);
	}

	/** Numbers the nodes below the given one and marks the bridges among their edges. */
	private static void search(a.i.J node, a.i.I via, int[] order, int[] low, int[] counter, Set<a.i.I> bridges)
	{
		order[node.f()] = low[node.f()] = ++counter[0];
		for (a.i.o edges = node.o(); edges.h(); edges.d())
		{
			a.i.I edge = edges.c();
			if (edge == via)
				continue;
			a.i.J other = edge.a(node);
			if (order[other.f()] == 0)
			{
				search(other, edge, order, low, counter, bridges);
				low[node.f()] = Math.min(low[node.f()], low[other.f()]);
				if (low[other.f()] > order[node.f()])
					bridges.add(edge);
			}
			else
			{
				low[node.f()] = Math.min(low[node.f()], order[other.f()]);
			}
		}
	}

	/** For each group, the edges that join two of its nodes; the result's index z belongs to groups[z]. */
	public static a.i.j[] a(a.d.bp graph, a.i.k[] groups)
	{
		int[] groupOf = new int[graph.v()];
		a.i.j[] result = new a.i.j[groups.length];
		for (int z = 0; z < groups.length; z++)
		{
			for (a.i.c nodes = groups[z].a_4(); nodes.h(); nodes.d())
				groupOf[nodes.a().f()] = z + 1;
		}
		for (int z = 0; z < groups.length; z++)
		{
			result[z] = new a.i.j();
			Set<a.i.I> taken = new HashSet<a.i.I>();
			for (a.i.c nodes = groups[z].a_4(); nodes.h(); nodes.d())
			{
				for (a.i.o edges = nodes.a().o(); edges.h(); edges.d())
				{
					if (groupOf[edges.c().a(nodes.a()).f()] == z + 1 && taken.add(edges.c()))
						result[z].add(edges.c());
				}
			}
		}
		return result;
	}
}
