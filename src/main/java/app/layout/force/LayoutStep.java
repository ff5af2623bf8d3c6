/*
 * One action run during a layout iteration, given the iteration and the shared layout state.
 */
package app.layout.force;

public interface LayoutStep
{
	void apply(Simulation iteration, LayoutData data);
}
