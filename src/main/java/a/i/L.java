/*
 * A cell of a node list: the node at one place of the list, with the cells before and after it.
 */
package a.i;

public class L implements ItemNode, app.graph.ListCell
{
	private final k list;
	private final int at;

	L(k list, int at)
	{
		this.list = list;
		this.at = at;
	}

	/** The node in this cell. */
	public J c()
	{
		return list.get(at);
	}

	/** The next cell, or null at the end. */
	public L a()
	{
		return at + 1 < list.size() ? new L(list, at + 1) : null;
	}

	/** The previous cell, or null at the start. */
	public L b()
	{
		return at > 0 ? new L(list, at - 1) : null;
	}

	public J item()
	{
		return c();
	}

	public J getInfo()
	{
		return c();
	}

	public L next()
	{
		return a();
	}

	public L succ()
	{
		return a();
	}

	public L previous()
	{
		return b();
	}

	public L pred()
	{
		return b();
	}
}
