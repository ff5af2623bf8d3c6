/*
 * Gives the rectangle of each node.
 */
package app.layout;

public interface NodeLayout
{
	NodeRect getNodeRect(Object node);
}
