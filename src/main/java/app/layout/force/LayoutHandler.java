package app.layout.force;

import java.util.List;

/**
 * Receives a run's iteration, parameter set, node ids and damping model, and can be reset between
 * runs.
 */
interface LayoutHandler
{

	void handleIteration(Simulation iteration);

	void handleParameters(LayoutContext parameterGroup);

	void handleNodes(List nodeIDs);

	void handleDamping(DampingModel dampingModel);

	void reset();
}
