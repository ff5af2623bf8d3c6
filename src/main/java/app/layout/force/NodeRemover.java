/*
 * Layout action that disposes the node map registered under CoolDownCalculator.coolDownFactorKey,
 * if one exists. As the run's handler it does so before every iteration, so the map of the last
 * iteration goes before CoolDownListener registers the next one.
 */
package app.layout.force;

import app.graph.DataProvider;
import app.graph.NodeMap;
import app.layout.LayoutGraph;

class NodeRemover implements LayoutStep, LayoutHandler
{
  private final CoolDownCalculator calculator;
  
  NodeRemover(CoolDownCalculator calculator)
  {
    this.calculator = calculator;
  }
  
  public void apply(Simulation iteration, LayoutData session)
  {
    LayoutGraph layout = session.getGraph();
    DataProvider provider = layout.getDataProvider(CoolDownCalculator.coolDownFactorKey);
    // Without a registered provider there is nothing to dispose, and the action returns.
    if (provider == null) {
      return;
    }
    // The cast requires that whatever is registered under this key is a NodeMap.
    layout.disposeNodeMap((NodeMap)provider);
  }

  public void handleIteration(Simulation iteration)
  {
    apply(iteration, iteration.getContext());
  }

  public void handleParameters(LayoutContext parameterGroup) {}

  public void handleNodes(java.util.List nodeIDs) {}

  public void handleDamping(DampingModel dampingModel) {}

  public void reset() {}
}
