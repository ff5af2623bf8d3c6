/*
 * Limits a force layout to selected nodes. apply reads the data provider under the key given at
 * construction and pins every node whose boolean is false by setting inertia 1 and mobility 0. It
 * then reports the number of nodes still moving to the LayoutData. Without a provider under the
 * key, nothing changes and the count is left untouched.
 */
package app.layout;

import a.d.bp;
import app.layout.force.LayoutData;
import app.layout.force.LayoutStep;
import app.layout.force.NodeInfo;
import app.layout.force.Simulation;

/**
 * LayoutStep that holds back all nodes which are not marked in the data provider
 * registered under the given key.
 *
 */
class SelectionFilter implements LayoutStep {
  /** The selection key. */
  private Object selectionKey;

  /**
   * Creates a new selection filter.
   * @param pSelectionKey the selection key
   */
  public SelectionFilter(Object pSelectionKey) {
    selectionKey = pSelectionKey;
  }

  public void apply(Simulation pLayout, LayoutData pData) {
    bp graph = pData.getGraph();
    a.i.q selection = graph.a(selectionKey);
    if(selection == null) {
      // no selection found -> nop
      return;
    }

    // iterate over all nodes
    int layoutNodeCount = graph.y();
    for(a.i.c nc = graph.m(); nc.h(); nc.d()) {
      a.i.J n = nc.a();
      if(!selection.getBool(n)) {
        // node not selected -> hold it back
        NodeInfo nData = pData.getNodeInfo(n);
        nData.setInertia(1.0);
        nData.setMobility(0.0);

        layoutNodeCount--;
      }
    }
    // notify data object of number of layouted nodes
    pData.setLayoutNodeCount(layoutNodeCount);
  }

}
