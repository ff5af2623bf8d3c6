/*
 * A cell of a node list.
 */
package a.i;

public interface ItemNode
{
	Item item();

	ItemNode next();

	ItemNode previous();
}
