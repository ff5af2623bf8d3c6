/*
 * A change of a graph: its type and the node or edge it concerns.
 */
package a.i;

public class A
{
	/** Types: a node or an edge removed or created. */
	public static final int NODE_REMOVED = 0;
	public static final int EDGE_REMOVED = 1;
	public static final int NODE_CREATED = 3;
	public static final int EDGE_CREATED = 5;

	private final int type;
	private final Object subject;

	public A(int type, Object subject)
	{
		this.type = type;
		this.subject = subject;
	}

	public int a()
	{
		return type;
	}

	public Object c()
	{
		return subject;
	}
}
