/*
 * Layout action that disposes the node map registered under CoolDownCalculator.KEY, if one exists.
 */
package app.layout.force;

import app.graph.DataProvider;
import app.graph.NodeMap;
import app.layout.LayoutGraph;

class NodeRemover implements LayoutAction
{
  private final CoolDownCalculator calculator;
  
  NodeRemover(CoolDownCalculator calculator)
  {
    this.calculator = calculator;
  }
  
  public void apply(Graph graph, LayoutSession session)
  {
    LayoutGraph layout = session.getLayoutGraph();
    DataProvider p = layout.getDataProvider(CoolDownCalculator.KEY);
    // Without a registered provider there is nothing to dispose, and the action returns.
    if (p == null) {
      return;
    }
    // The cast requires that whatever is registered under this key is a NodeMap.
    layout.disposeNodeMap((NodeMap)p);
  }
}
