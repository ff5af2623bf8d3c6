/*
 * A cursor over nodes.
 */
package a.i;

public interface ItemIterator
{
	boolean hasNext();

	Item current();

	void advance();
}
