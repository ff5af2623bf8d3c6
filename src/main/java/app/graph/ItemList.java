/*
 * A node list as the cluster stages read it: its size and its first cell.
 */
package app.graph;

public interface ItemList
{
	int size();

	ListCell firstCell();
}
