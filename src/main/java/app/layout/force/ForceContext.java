/*
 * The driver of a layout run as the forces and filters see it.
 */
package app.layout.force;

public interface ForceContext
{
	/** Milliseconds since the run was prepared. */
	long getElapsedTime();

	/** The simulated node of a graph node, or null. */
	LayoutNode getLayoutNode(Object item);
}
