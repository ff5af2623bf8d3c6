/*
 * A node list, walked from its head cell.
 */
package a.i;

public interface ItemList
{
	ItemNode head();
}
