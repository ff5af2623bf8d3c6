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
	private static final Map<Simulation, Grid> grids = Collections.synchronizedMap(new WeakHashMap<Simulation, Grid>());
	private a.i.n result;

	public void apply(Simulation iteration, LayoutData data)
	{
		grids.put(iteration, new Grid(data));
		result = data.getGraph().e();
		for (a.i.c nodes = data.getGraph().m(); nodes.h(); nodes.d())
		{
			LayoutNode node = data.getNode(nodes.a());
			result.a(nodes.a(), new Rectangle2D.Double(node.getX() - node.getWidth() / 2.0D,
					node.getY() - node.getHeight() / 2.0D, node.getWidth(), node.getHeight()));
		}
		data.getGraph().a(RESULT_KEY, result);
	}

	/** The grid of the run's positions in this iteration, built on first request if the step has not. */
	static Grid getGrid(Simulation iteration)
	{
		return grids.computeIfAbsent(iteration, i -> new Grid(i.getContext()));
	}

	static a.i.n getResult(LayoutHeuristic heuristic)
	{
		return heuristic.result;
	}
}
