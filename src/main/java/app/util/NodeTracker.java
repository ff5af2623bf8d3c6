/*
 * Marks nodes of a layout graph while an adjustment runs: track registers a data provider under
 * TRACKED_KEY that answers true for the tracked nodes, and release puts back the provider that
 * was there before, if any.
 */
package app.util;

import app.graph.ListCell;
import app.graph.NodeList;
import app.layout.LayoutGraph;

import java.util.HashSet;
import java.util.Set;

public class NodeTracker
{
	/** The key of the data provider that tells whether a node is tracked. */
	public static final Object TRACKED_KEY = "app.util.NodeTracker.TRACKED_KEY";

	private final a.d.bp graph;
	private a.i.q previous;
	private boolean tracking;

	public NodeTracker(LayoutGraph graph)
	{
		this.graph = (a.d.bp) graph;
	}

	public void track(NodeList nodes)
	{
		final Set<Object> tracked = new HashSet<Object>();
		for (ListCell cell = nodes.firstCell(); cell != null; cell = cell.succ())
			tracked.add(cell.getInfo());
		if (!tracking)
			previous = graph.a(TRACKED_KEY);
		tracking = true;
		graph.a(TRACKED_KEY, new a.i.q()
		{
			public Object get(Object node)
			{
				return Boolean.valueOf(tracked.contains(node));
			}
		});
	}

	public void release()
	{
		if (!tracking)
			return;
		tracking = false;
		if (previous != null)
			graph.a(TRACKED_KEY, previous);
		else
			graph.b_5(TRACKED_KEY);
		previous = null;
	}
}
