/*
 * Step that builds, at the start of every iteration, the spatial grid of the run's node positions
 * that the grid forces of AdaptiveLayout read through getGrid. Its result is the rectangle of
 * every node at its simulated centre, registered on the graph under RESULT_KEY until a
 * LayoutRefresher hands it to the graph.
 */
package app.layout.force;

import app.layout.force.grid.Grid;

import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

class LayoutHeuristic implements LayoutStep
{
	static final Object RESULT_KEY = "LayoutHeuristic.RESULT_KEY";
	private static final Map<LayoutContext2, Grid> grids = Collections.synchronizedMap(new WeakHashMap<LayoutContext2, Grid>());
	private a.i.n result;

	public void apply(Simulation iteration, LayoutData data)
	{
		grids.put(data, new Grid(data));
		result = data.getGraph().e();
		for (a.i.c nodes = data.getGraph().m(); nodes.h(); nodes.d())
		{
			LayoutNode node = data.getNode(nodes.a());
			result.a(nodes.a(), new Rectangle2D.Double(node.getX() - node.getWidth() / 2.0D,
					node.getY() - node.getHeight() / 2.0D, node.getWidth(), node.getHeight()));
		}
		data.getGraph().a(RESULT_KEY, result);
	}

	/** The grid built for the run in this iteration, or null before the step has run. */
	static Grid getGrid(LayoutContext2 context)
	{
		return grids.get(context);
	}

	static a.i.n getResult(LayoutHeuristic heuristic)
	{
		return heuristic.result;
	}
}
