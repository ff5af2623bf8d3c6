/*
 * A list of nodes that is filled and emptied from its ends.
 */
package app.graph;

public interface NodeList
{
	boolean add(Node node);

	void append(Node node);

	boolean isEmpty();

	Node popNode();

	ListCell firstCell();

	ListCell lastCell();

	a.i.ItemNode head();
}
