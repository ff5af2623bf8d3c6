/*
 * Answers a whole number for an element.
 */
package app.graph;

public interface ItemBoundsMap
{
	int getInt(Object key);
}
