/*
 * A layout graph that stands for another graph: the wrapped graph and its rectangles are where
 * the results go.
 */
package a.d;

public class bG extends bp implements app.layout.WrappedLayoutGraph
{
	private final bp wrapped;

	public bG(bp wrapped)
	{
		this.wrapped = wrapped;
	}

	/** The wrapped graph. */
	public a.i.D k_3()
	{
		return wrapped;
	}

	/** The rectangles of the wrapped graph. */
	public bE e_4()
	{
		return wrapped;
	}

	public a.i.D getWrappedGraph()
	{
		return wrapped;
	}

	public bE getWrappedLayout()
	{
		return wrapped;
	}
}
