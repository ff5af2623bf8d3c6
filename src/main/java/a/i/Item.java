/*
 * A node, as the cluster classes name it.
 */
package a.i;

public interface Item
{
	int index();

	ItemIterator neighbors();

	/** An edge between this node and the other one, in either direction, or null. */
	I edgeTo(Item other);
}
