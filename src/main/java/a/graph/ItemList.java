/*
 * A list of nodes.
 */
package a.graph;

public interface ItemList
{
	boolean add(Item item);

	ItemCursor cursor();
}
