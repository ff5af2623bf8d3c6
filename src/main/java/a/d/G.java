/*
 * A layout stage around a core layouter: a(graph) runs the core, b(graph) asks the core whether it
 * can lay the graph out. Subclasses add what runs before or after the core.
 */
package a.d;

public abstract class G implements ba
{
	private final ba core;

	protected G(ba core)
	{
		this.core = core;
	}

	/** Runs the core layouter on the graph. */
	protected void a(bp graph)
	{
		core.doLayout(graph);
	}

	/** Whether the core layouter can lay the graph out. */
	protected boolean b(bp graph)
	{
		return core.canLayout(graph);
	}
}
