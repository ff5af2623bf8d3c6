/*
 * Gives the damping in [0, 1] of one node in one iteration.
 */
package app.layout.force;

public interface DampingModel
{
	double damping(LayoutNode node, Simulation iteration);
}
