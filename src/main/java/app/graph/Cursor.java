/*
 * A cursor over the elements of a list.
 */
package app.graph;

public interface Cursor
{
	boolean ok();

	Object current();

	void next();
}
