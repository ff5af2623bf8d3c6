/*
 * Repulsion that reaches beyond direct neighbours. A walk over neighbours from the node visits
 * nodes up to fieldDepth hops away. Each visited node adds a push of (forceConstant / gap)^exponent, weakened
 * by strength^(hops - 1). The result is cleared first. The visited and depth arrays are allocated
 * on every call with one slot per node index, so node indices must be below context.getNodeCount().
 */
package app.layout.force;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

class PropagatedForce implements OffsetGenerator
{
  /**
   * With the default of 0.5, a node two hops away pushes half as hard as a direct neighbour at the
   * same gap.
   */
  private double strength = 0.5D;
  
  private int exponent = 2;
  private int fieldDepth = 1;
  
  public int getFieldDepth() {
    return fieldDepth;
  }
  
  public void setFieldDepth(int fieldDepth) {
    this.fieldDepth = fieldDepth;
  }
  
  public int getExponent() {
    return exponent;
  }
  
  public void setExponent(int exponent) {
    this.exponent = exponent;
  }
  
  public double getStrength() {
    return strength;
  }
  
  public void setStrength(double strength) {
    this.strength = strength;
  }
  
  public PropagatedForce() {}
  
  public MutablePoint3 apply(LayoutNode node, Simulation iteration, MutablePoint3 result)
  {
    boolean debug = LayoutSettings.DEBUG;
    LayoutContext2 context = iteration.getContext();
    
    // visited stops a node from being queued twice, so cycles cannot loop and each node
    // contributes only once.
    boolean[] visited = new boolean[context.getNodeCount()];
    int[] depths = new int[context.getNodeCount()];
    
    Vector32 position = node.getPosition();
    Node start = node.getItem();
    NodeList queue = new a.i.k();
    result.reset();
    
    visited[start.index()] = true;
    depths[start.index()] = 0;
    Node current = start;
    MutablePoint3 tmp = new Point3F();
    
    while (current != null) {
      int depth = depths[current.index()];
      // The start node sits at depth 0 and adds nothing.
      if (depth != 0) {
        Vector32 nodePosition = context.getNode(current).getPosition();
        
        position.subtractInto(nodePosition, tmp);
        // dist is the gap between the two surfaces. It is clamped to 0.001 so touching or
        // overlapping nodes give finite values.
        double dist = Math.max(position.distanceTo(nodePosition) - (node.getRadius() + context.getNode(current).getRadius()), 0.001D);
        double forceConstant = iteration.getForceConstant();
        
        tmp.scale(1.0D / Math.max(position.distanceTo(nodePosition), 0.001D));
        
        double mag_over_d;
        // With forceConstant = 4, gap 2 and exponent 2, the factor is
        // (4/2)² = 4, then multiplied by strength^(depth - 1).
        switch (exponent) {
        case 1: 
          mag_over_d = forceConstant / dist;
          if (!debug)
            break;
        case 2: 
          mag_over_d = forceConstant * forceConstant / (dist * dist);
          if (!debug)
            break;
        default:
          mag_over_d = MathUtil.power(forceConstant / dist, exponent);
        }
        
        tmp.scale(mag_over_d * MathUtil.power(strength, depth - 1));
        result.add(tmp);
      }
      boolean stop;
      expand: {
        // Only nodes shallower than fieldDepth are expanded, so the default of 1 limits the walk
        // to direct neighbours.
        if (depth < fieldDepth) {
          NodeCursor neighbors = current.neighbors();
          
          while (neighbors.ok()) {
            Node neighbor = neighbors.node();
            stop = visited[neighbor.index()];
            if (debug)
              break expand;
            if (!stop) {
              visited[neighbor.index()] = true;
              // A node's depth is fixed when it is queued, as one more than the depth of the node
              // that reached it.
              depths[neighbor.index()] = (depth + 1);
              queue.append(neighbor);
            }
            
            neighbors.next();
            if (debug)
              break;
          }
        }
        // The walk ends once the queue is empty; otherwise the next node is taken from it.
        stop = queue.isEmpty();
      }
      if (stop)
        break;
      current = queue.popNode();
      if (debug)
        break;
    }
    return result;
  }
}
