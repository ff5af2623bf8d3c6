/*
 * Callback told when a layout run on a graph starts and when it finishes.
 */
package app.layout.force;

public interface LayoutListener2
{
	void layoutStarted(a.d.bp graph);

	void layoutFinished(a.d.bp graph);
}
