/*
 * Finds the connected components of a graph, edges taken in either direction.
 */
package a.e;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class aK
{
	private aK()
	{
	}

	/**
	 * The components of the graph, in the order of their first nodes in the graph; each lists its
	 * nodes in breadth-first order from its first node.
	 */
	public static a.i.k[] f(a.d.bp graph)
	{
		Set<a.i.J> seen = new HashSet<a.i.J>();
		List<a.i.k> components = new ArrayList<a.i.k>();
		for (a.i.c nodes = graph.m(); nodes.h(); nodes.d())
		{
			if (!seen.add(nodes.a()))
				continue;
			a.i.k component = new a.i.k();
			component.add(nodes.a());
			// the component list doubles as the queue of the search
			for (int i = 0; i < component.size(); i++)
				for (a.i.c neighbours = component.get(i).a_4(); neighbours.h(); neighbours.d())
					if (seen.add(neighbours.a()))
						component.add(neighbours.a());
			components.add(component);
		}
		return components.toArray(new a.i.k[components.size()]);
	}
}
