/*
 * Is told of every change of a graph.
 */
package a.i;

public interface p
{
	void onGraphEvent(A event);
}
