/*
 * Repulsion generator that pushes the source node away from every other non-excluded node. The
 * push grows as the gap between their surfaces shrinks. Contributions are added onto the passed-in
 * result, which is not cleared here.
 */
package app.layout.force;

import app.graph.Node;
import app.graph.NodeCursor;

public class InverseDistanceForce implements OffsetGenerator
{
  /**
   * Exponent applied to a/gap. Values 1 and 2 have direct formulas; other values go through
   * MathUtil.power.
   */
  private int exponent = 2;
  
  public int getExponent()
  {
    return exponent;
  }
  
  public void setExponent(int exponent)
  {
    this.exponent = exponent;
  }
  
  public MutablePoint3 apply(LayoutNode source, Simulation iteration, MutablePoint3 result)
  {
    boolean debug = LayoutSettings.DEBUG;
    Node item = source.getItem();
    
    Vector32 position = source.getPosition();
    LayoutContext2 context = iteration.getContext();
    double r1 = source.getRadius();
    
    NodeCursor it = context.getGraph().nodes();
    
    while (it.ok()) {
      Node otherItem = it.node();
      if (otherItem != item) {
        LayoutNode other = context.getNode(otherItem);
        if (!other.isInactive()) {
          Vector32 nodePosition = other.getPosition();
          // The difference points from the other node to the source, so adding it pushes the
          // source away.
          double dx = position.getX() - nodePosition.getX();
          double dy = position.getY() - nodePosition.getY();
          double dz = position.getZ() - nodePosition.getZ();
          double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
          
          // Coincident nodes are skipped because their direction is undefined, and dividing by a
          // zero dist would give infinite or NaN components.
          if (!(dist == 0.0D))
          {
            double r2 = other.getRadius();
            
            // gap is the distance between the two surfaces. It is clamped to 0.001 so overlapping
            // nodes get a large but finite push.
            double gap = Math.max(dist - (r1 + r2), 0.001D);
            double a = iteration.getForceConstant();
            
            double mag_over_d;
            // mag_over_d is the magnitude divided by dist, so multiplying the raw difference both
            // normalises it and scales it to (a/gap)^exponent. Example: a = 10, dist = 5, both
            // radii 1, exponent 2. Then gap = 3 and the push is 100/9 ≈ 11.1 along the unit
            // direction.
            switch (exponent) {
            case 1: 
              mag_over_d = a / (gap * dist);
              if (!debug)
                break;
            case 2: 
              mag_over_d = a * a / (gap * gap * dist);
              if (!debug)
                break;
            default:
              mag_over_d = MathUtil.power(a / gap, exponent) / dist;
            }
            
            result.add(dx * mag_over_d, dy * mag_over_d, dz * mag_over_d);
          }
        }
      }
      it.next();
      if (debug)
        break;
    }
    return result;
  }
}
