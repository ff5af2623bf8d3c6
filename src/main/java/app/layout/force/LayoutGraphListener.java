/*
 * Turns graph events into tasks queued on a ForceLayouter. onGraphEvent reads the event's type
 * code and wraps its subject in an add or remove task for a node or an edge. The replace handlers
 * act on the graph at once instead: they remove the old element, unless it is the new one, and
 * raise the weights of nodes around the new one. Both references are checked for null and set
 * only in the constructor.
 */
package app.layout.force;

import a.d.bG;
import a.i.A;
import a.i.I;
import a.i.J;
import a.i.c;
import a.i.p;

/**
 * Graph listener that forwards graph changes as tasks
 * to the associated {@link ForceLayouter}.
 *
 */
public class LayoutGraphListener implements p {

  private ForceLayouter layouter;
  private bG graph;

  /**
   * Creates a new listener for the given layouter.
   * @param pLayouter the layouter to manipulate
   * @param pGraph the graph
   */
  public LayoutGraphListener(ForceLayouter pLayouter, bG pGraph) {
        if(pLayouter == null) {
            throw new NullPointerException("layouter must not be null");
        }
        if(pGraph == null) {
            throw new NullPointerException("graph must not be null");
        }
        layouter = pLayouter;
        graph = pGraph;
    }

    public void onGraphEvent(A pGraphEvent) {
        // Codes 0 and 6 lead to the same node-removal handler and codes 1 and 7 to the same
        // edge-removal handler. Code 3 creates a node and code 5 an edge; any other code is
        // ignored.
        if (pGraphEvent.a() == 0 || pGraphEvent.a() == 6) {
            onNodeRemoved((J)pGraphEvent.c());
        }
        if (pGraphEvent.a() == 1 || pGraphEvent.a() == 7) {
            onEdgeRemoved((I)pGraphEvent.c());
        }
        if (pGraphEvent.a() == 3) {
            onNodeCreated((J)pGraphEvent.c());
        }
        if (pGraphEvent.a() == 5) {
            onEdgeCreated((I)pGraphEvent.c());
        }
    }

  /**
   * Hands a task for the given edge to the layouter.
   * @param pEdge the edge
   */
    protected void onEdgeCreated(final I pEdge) {
        layouter.enqueue(
            new AddEdgeTask(this, pEdge));
    }

    /**
     * Removes the old edge from the graph and updates the weights of the
     * neighbors of the new edge's end nodes.
     */
    protected void onEdgeReplaced(I pOldEdge, I pNewEdge) {
        // The old edge is removed first; then the weights are updated for the nodes around both
        // ends of the new edge, i() and a_4().
        if (pOldEdge != pNewEdge)
            graph.d(pOldEdge);
        updateNodeWeights(pNewEdge.i());
        updateNodeWeights(pNewEdge.a_4());
    }

    /**
     * Hands a task for the given node to the layouter.
     * @param pNode the node
     */
    protected void onNodeCreated(final J pNode) {
        layouter.enqueue(new AddNodeTask(this, pNode));
    }

  /**
   * Removes the old node from the graph and updates the weights of the
   * new node's neighbors.
   */
    protected void onNodeReplaced(J pOldNode, J pNewNode) {
        if (pOldNode != pNewNode)
            graph.j(pOldNode);
        updateNodeWeights(pNewNode);
    }

  /**
   * Hands a task for the given edge to the layouter.
   */
    protected void onEdgeRemoved(final I pEdge) {
        layouter.enqueue(new RemoveEdgeTask(this, pEdge));
    }

  /**
   * Hands a task for the given node to the layouter.
   */
    protected void onNodeRemoved(final J pNode) {
        layouter.enqueue(new RemoveNodeTask(this, pNode));
    }

    /**
     * Sets the weight of each neighbor of the given node to the weight of its
     * layout node plus 0.5, at most 1.
     * @param pNode the node whose neighbors have to be adjusted
     */
  protected void updateNodeWeights(final J pNode) {
    c nc = pNode.a_4();
    for (; nc.h(); nc.d()) {
      final J neighbor = nc.a();
      double weight = 0.0d;
      // A node without a LayoutNode counts as weight 0. Example: weight 0.3 is stored as 0.8, 0.7
      // is capped at 1.0, and a missing layout node gives 0.5.
      final LayoutNode neighborLayoutNode = layouter.getLayoutNode(neighbor);
      if (neighborLayoutNode != null) {
        weight = neighborLayoutNode.getWeight();
      }
      layouter.getNodeWeights().d(neighbor, Math.min(1.0d, weight + 0.5d));
    }
  }

  /**
   * Static accessor that lets other classes in the package read the graph of a given listener.
   */
  static bG getGraph(LayoutGraphListener pListener) {
        return pListener.graph;
    }
}
