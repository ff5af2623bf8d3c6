/*
 * Example: lays out a small tree with the force layout configured by LayoutSettings and prints
 * where each node ends up.
 */
package app.example;

import a.d.bp;
import a.i.J;
import app.layout.force.ForceLayouter;
import app.layout.force.LayoutContext;
import app.layout.force.LayoutSettings;

/**
 * Builds a six-node tree in a bp graph, runs a ForceLayouter configured from a LayoutSettings
 * preset on it, and prints two values per node.
 */
public class LayoutExample
{
	public static void main(String[] args)
	{
		bp graph = new bp();
		J[] nodes = new J[6];
		for (int i = 0; i < nodes.length; i++)
		{
			nodes[i] = graph.createNode();
			graph.a(nodes[i], 30, 20);
			// Node i gets 10*i and 5*(i%2), so node 3 gets 30 and 5, and node 4 gets 40 and 0.
			graph.c(nodes[i], 10 * i, 5 * (i % 2));
		}
		// Node 0 is the root with children 1 and 2, node 1 has children 3 and 4, and node 2 has
		// child 5.
		graph.createEdge(nodes[0], nodes[1]);
		graph.createEdge(nodes[0], nodes[2]);
		graph.createEdge(nodes[1], nodes[3]);
		graph.createEdge(nodes[1], nodes[4]);
		graph.createEdge(nodes[2], nodes[5]);

		LayoutContext context = new LayoutContext();
		LayoutSettings settings = new LayoutSettings();
		settings.applyPreset(0.5);
		settings.configure(context);
		new ForceLayouter(context).layout(graph);

		for (int i = 0; i < nodes.length; i++)
			System.out.printf("node %d: (%.1f, %.1f)%n", i, graph.c_7(nodes[i]), graph.b_6(nodes[i]));
	}
}
