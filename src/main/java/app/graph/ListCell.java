/*
 * A cell of a node list.
 */
package app.graph;

public interface ListCell
{
	Object getInfo();

	ListCell succ();

	ListCell pred();
}
