/*
 * Edge-based attraction: the node is pulled toward each neighbour along its incident edges, more
 * strongly as the distance exceeds the edge's stored length. Neighbours under a different parent
 * use a decayed length and a different exponent. When a group node is involved, a pair where one
 * node is an ancestor of the other is skipped. The result is cleared first, so it holds only this
 * generator's force.
 */
package app.layout.force;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

final class PathForce implements OffsetGenerator
{
  /**
   * exponent applies to neighbours that share a parent. crossExponent applies to neighbours under
   * different parents, and decay multiplies the edge length for those cross-parent pairs.
   */
  private int exponent = 1;
  private int crossExponent = 1;
  private double decay = 1.0D;
  
  public int getExponent() {
    return exponent;
  }
  
  public void setExponent(int exponent) {
    this.exponent = exponent;
  }
  
  public int getCrossExponent() {
    return crossExponent;
  }
  
  public void setCrossExponent(int crossExponent) {
    this.crossExponent = crossExponent;
  }
  
  public double getDecay() {
    return decay;
  }
  
  public void setDecay(double decay) {
    this.decay = decay;
  }
  
  public MutablePoint3 apply(LayoutNode node, Simulation iteration, MutablePoint3 result)
  {
    boolean debug = LayoutSettings.DEBUG;
    Node source = node.getItem();
    Vector32 position = node.getPosition();
    LayoutNode parent = node.getNext();
    result.reset();
    
    EdgeCursor it = source.edges();
    
    while (it.ok()) {
      Edge e = it.edge();
      Node neighbor = e.opposite(source);
      // Self-loops are skipped. With parallel edges, each edge adds its own pull.
      if (neighbor != source)
      {

        LayoutContext2 context = iteration.getContext();
        LayoutNode dstNode = context.getNode(neighbor);
        double length = context.getEdge(e).getLength();
        int power = exponent;
        

        LayoutNode dstParent = dstNode.getNext();
        LayoutNode here = parent;
        LayoutNode there = dstParent;
        // Pairs under different parents use the decayed length and the cross-parent exponent;
        // a pair where one node is an ancestor of the other gets no force.
        search: while (true)
        {
          // The labelled loop runs once, and its final break leaves after at most one contribution
          // per edge.
          if (here != there) {
            // With decay 0.5, an edge of length 10 counts as 5, so the same distance pulls harder
            // across parents.
            length *= decay;
            power = crossExponent;
            
            if (node.isChained() || dstNode.isChained()) {
              // First walk: climb from the neighbour's parent upward. Reaching this node means it
              // is an ancestor of the neighbour, and the edge is skipped.
              LayoutNode ancestor = dstNode.getNext();
              while (ancestor != null) {
                here = ancestor;
                there = node;
                if (debug) continue search;
                if (here == there)
                  break search;
                ancestor = ancestor.getNext();
                if (debug)
                  break;
              }
              
              // Second walk: climb from this node's parent upward. Reaching the neighbour means
              // the neighbour is an ancestor of this node.
              ancestor = parent;
              do
              {
                if (ancestor == null) break;
                here = ancestor;
                there = dstNode;
                if (debug) continue search;
                if (here == there)
                  break search;
                ancestor = ancestor.getNext();
              } while (!debug);
            }
          }
          
          Vector32 dstPosition = dstNode.getPosition();
          // The difference points toward the neighbour, so the force attracts.
          double dx = dstPosition.getX() - position.getX();
          double dy = dstPosition.getY() - position.getY();
          double dz = dstPosition.getZ() - position.getZ();
          double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
          
          // Nearly coincident pairs add nothing, which avoids dividing by a vanishing dist.
          if (dist < 0.001D)
            break;

          // A zero edge length becomes 0.001 so the divisions stay finite.
          if (length == 0.0D) {
            length = 0.001D;
          }
          
          double mag_over_d;
          // For powers 1 and 2, multiplying the raw difference by mag_over_d gives
          // (dist/length)^power along the unit direction. At dist 20 and length 10 with power 2,
          // the pull is 4.
          switch (power) {
          case 1: 
            mag_over_d = 1.0D / length;
            if (!debug)
              break;
          case 2: 
            mag_over_d = dist / (length * length);
            if (!debug)
              break;
          default:
            mag_over_d = MathUtil.power(dist / length, power) / dist;
          }
          
          result.add(dx * mag_over_d, dy * mag_over_d, dz * mag_over_d);
          break;
        }
      }
      
      it.next();
      if (debug)
        break;
    }
    return result;
  }
}
