/*
 * A graph node, as the layout listeners and cluster stages name it.
 */
package app.graph;

public interface Item
{
}
