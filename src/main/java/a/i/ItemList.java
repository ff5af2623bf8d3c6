/*
 * A node list, walked from its head cell.
 */
package a.i;

public interface ItemList
{
	ItemNode head();

	boolean add(Item item);

	boolean isEmpty();

	/** Removes and returns the first node, or null for an empty list. */
	J poll();
}
