/*
 * A cursor over a fixed sequence of nodes.
 */
package a.i;

import java.util.List;

public class c implements app.graph.NodeCursor, a.graph.ItemCursor, ItemIterator
{
	private final List<J> nodes;
	private int at;

	public c(List<J> nodes)
	{
		this.nodes = nodes;
	}

	/** Whether the cursor is on a node. */
	public boolean h()
	{
		return at < nodes.size();
	}

	/** The current node. */
	public J a()
	{
		return nodes.get(at);
	}

	public J c()
	{
		return a();
	}

	/** Moves to the next node. */
	public void d()
	{
		at++;
	}

	/** Moves back to the first node. */
	public void f()
	{
		at = 0;
	}

	public int size()
	{
		return nodes.size();
	}

	public boolean ok()
	{
		return h();
	}

	public boolean hasCurrent()
	{
		return h();
	}

	public boolean hasNext()
	{
		return h();
	}

	public J node()
	{
		return a();
	}

	public J item()
	{
		return a();
	}

	public J current()
	{
		return a();
	}

	public void next()
	{
		d();
	}

	public void advance()
	{
		d();
	}
}
