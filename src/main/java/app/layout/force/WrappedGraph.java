/*
 * The iteration a placement was made in, kept for a task that runs later: the same driver, run
 * data, iteration count and completion.
 */
package app.layout.force;

class WrappedGraph extends Simulation
{
	WrappedGraph(Simulation iteration)
	{
		super((ForceLayouter) iteration.getSource(), iteration.getContext(), iteration.getIterationCount(),
				iteration.getCompletion());
	}
}
