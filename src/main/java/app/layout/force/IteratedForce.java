/*
 * Attraction toward the members of a node's zone group. When the shared context has a zone
 * containing the node, each member pulls the node toward itself with strength (dist /
 * radius)^power. Contributions are added onto the given result, which is not cleared here. Nothing
 * is added when there is no zone or the node is outside it.
 */
package app.layout.force;

import app.graph.ListCell;
import app.graph.Node;

final class IteratedForce implements OffsetGenerator
{
  /**
   * Values 1 and 2 have direct formulas; other values go through MathUtil.power.
   */
  private int power;
  private final LayoutContext3 owner;
  
  IteratedForce(LayoutContext3 owner)
  {
    this.owner = owner;
    power = 1;
  }
  
  public int getPower() {
    return power;
  }
  
  public void setPower(int power) {
    this.power = power;
  }
  
  public MutablePoint3 apply(LayoutNode node, Simulation iteration, MutablePoint3 result)
  {
    boolean debug = LayoutSettings.DEBUG;
    Node item = node.getItem();
    // The zone is read from the shared context on every call, so disposing it through a
    // ClearHandler switches this force off.
    if (LayoutContext3.zoneOf(owner) == null)
    {
      return result;
    }
    if (!LayoutContext3.zoneOf(owner).contains(item))
    {
      return result;
    }
    Vector32 position = node.getPosition();
    LayoutContext2 context = iteration.getContext();
    double r1 = node.getRadius();
    
    ListCell cell = LayoutContext3.zoneOf(owner).membersOf(item).firstCell();
    
    while (cell != null) {
      Node member = (Node)cell.getInfo();
      Vector32 memberPosition = context.getNode(member).getPosition();
      // The difference points from the node to the member, so the force attracts.
      double dx = memberPosition.getX() - position.getX();
      double dy = memberPosition.getY() - position.getY();
      double dz = memberPosition.getZ() - position.getZ();
      double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
      // Members at or very near the node's own position add nothing.
      if (!(dist < 0.001D)) {
        // A zero radius becomes 0.001 to keep the division finite. The adjusted value is kept for
        // the remaining members.
        if (r1 == 0.0D) {
          r1 = 0.001D;
        }
        
        double mag_over_d;
        // With radius 2 and a member 6 units away, power 2 gives (6/2)² = 9 along the unit
        // direction.
        switch (power) {
        case 1: 
          mag_over_d = 1.0D / r1;
          if (!debug)
            break;
        case 2: 
          mag_over_d = dist / (r1 * r1);
          if (!debug)
            break;
        default:
          mag_over_d = MathUtil.power(dist / r1, power) / dist;
        }
        
        result.add(dx * mag_over_d, dy * mag_over_d, dz * mag_over_d);
      }
      cell = cell.succ();
      if (debug)
        break;
    }
    return result;
  }
}
