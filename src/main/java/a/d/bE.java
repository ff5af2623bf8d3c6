/*
 * Gives the rectangle of each node.
 */
package a.d;

public interface bE extends app.layout.NodeLayout
{
	bQ d(Object node);
}
