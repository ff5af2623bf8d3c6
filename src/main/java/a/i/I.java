/*
 * A directed edge of a graph, from its source node to its target node.
 */
package a.i;

public class I implements app.graph.Edge, a.graph.Edge, a.graph.Link
{
	private a.graph.BaseGraph graph;
	final J source;
	final J target;

	public I(J source, J target)
	{
		this.source = source;
		this.target = target;
	}

	/** Links the edge into its end nodes when a graph takes it, and unlinks it when removed. */
	public void attach(a.graph.BaseGraph graph)
	{
		this.graph = graph;
		if (graph == null)
		{
			source.out.remove(this);
			target.in.remove(this);
		}
		else
		{
			source.out.add(this);
			target.in.add(this);
		}
	}

	/** The source node. */
	public J i()
	{
		return source;
	}

	/** The target node. */
	public J a_4()
	{
		return target;
	}

	public J source()
	{
		return source;
	}

	public J target()
	{
		return target;
	}

	/** The graph that holds the edge, or null once it is removed. */
	public a.graph.BaseGraph getGraph()
	{
		return graph;
	}

	/** The end of the edge that is not the given node. */
	public J a(J node)
	{
		return node == source ? target : source;
	}

	public J opposite(app.graph.Node node)
	{
		return node == source ? target : source;
	}

	public J opposite(a.graph.Item node)
	{
		return node == source ? target : source;
	}

	/** The source's next outgoing edge after this one, or null. */
	public I nextOut()
	{
		int at = source.out.indexOf(this);
		return at < 0 || at + 1 >= source.out.size() ? null : source.out.get(at + 1);
	}
}
