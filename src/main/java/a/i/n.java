/*
 * A map from nodes to values, which serves as a data provider.
 */
package a.i;

import java.util.HashMap;

public class n extends HashMap<Object, Object> implements q, app.graph.NodeMap
{
	/** Sets the node's value. */
	public void a(Object node, Object value)
	{
		put(node, value);
	}

	/** Sets the node's number. */
	public void d(Object node, double value)
	{
		put(node, Double.valueOf(value));
	}
}
