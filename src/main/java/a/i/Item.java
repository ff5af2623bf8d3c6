/*
 * A node, as the cluster classes name it.
 */
package a.i;

public interface Item
{
}
