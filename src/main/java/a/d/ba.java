/*
 * A layouter: lays out a layout graph, and says whether it can.
 */
package a.d;

public interface ba
{
	boolean canLayout(bp graph);

	void doLayout(bp graph);
}
