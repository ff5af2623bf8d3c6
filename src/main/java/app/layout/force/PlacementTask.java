/*
 * Packages one node's placement as a Runnable. The graph is wrapped once at construction, and
 * run() passes the node and that wrapper to the owning runner's place method.
 */
package app.layout.force;

class PlacementTask implements Runnable
{
  private NodeInfo node;
  private Simulation wrapped;
  private final PlacementRunner owner;
  
  PlacementTask(PlacementRunner owner, NodeInfo node, Simulation graph)
  {
    this.owner = owner;
    this.node = node;
    wrapped = new WrappedGraph(graph);
  }
  
  public NodeInfo getNode()
  {
    return node;
  }
  
  public void run()
  {
    owner.place(node, wrapped);
  }
}
