/*
 * The clusters of a layout graph, built from the graph as a.d.o.z builds them.
 */
package app.layout.cluster;

import app.layout.LayoutGraph;

public class ClusterDetector extends a.d.o.z
{
	public ClusterDetector(LayoutGraph graph)
	{
		super((a.d.bp) graph);
	}

	public static boolean isApplicable(LayoutGraph graph)
	{
		return a.d.o.z.isApplicable((a.d.bp) graph);
	}
}
