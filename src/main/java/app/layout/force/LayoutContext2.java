package app.layout.force;

/**
 * Read-only view of the current iteration. It maps graph items and edges to their layout records
 * and gives counts, force, step and movement statistics, the center and the graph.
 */
public interface LayoutContext2
{

	LayoutNode getNode(Object item);

	EdgeInfo getEdge(Object edge);

	int getNodeCount();

	double getMaxForce();

	double getTotalForce();

	double getAverageForce();

	double getMaxStep();

	double getTotalStep();

	double getAverageStep();

	double getMaxMovement();

	double getAverageMovement();

	Vector32 getCenter();

	int getEdgeCount();

	a.d.bp getGraph();
}
