/*
 * A cursor over a fixed sequence of edges.
 */
package a.i;

import java.util.List;

public class o implements app.graph.EdgeCursor, a.graph.EdgeCursor, a.graph.LinkCursor
{
	private final List<I> edges;
	private int at;

	o(List<I> edges)
	{
		this.edges = edges;
	}

	/** Whether the cursor is on an edge. */
	public boolean h()
	{
		return at < edges.size();
	}

	/** The current edge. */
	public I a()
	{
		return edges.get(at);
	}

	/** Moves to the next edge. */
	public void d()
	{
		at++;
	}

	/** Moves back to the first edge. */
	public void f()
	{
		at = 0;
	}

	public boolean ok()
	{
		return h();
	}

	public boolean hasCurrent()
	{
		return h();
	}

	public I current()
	{
		return a();
	}

	public I c()
	{
		return a();
	}

	public I edge()
	{
		return a();
	}

	public void next()
	{
		d();
	}
}
