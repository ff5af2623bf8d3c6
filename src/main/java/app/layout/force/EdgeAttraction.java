/*
 * Pulls a cluster key node toward each of its cluster members, read from the strategies' shared
 * ClusterMap; nodes that are not keys get nothing. With the exponent fixed at 1, each member adds
 * its displacement divided by the node's size, so the pull grows linearly with distance.
 */
package app.layout.force;

import a.d.o.ClusterMap;
import a.i.Item;
import a.i.ItemNode;

final class EdgeAttraction implements OffsetGenerator {
   private final LayoutStrategies strategies;

   EdgeAttraction(LayoutStrategies strategies) {
      this.strategies = strategies;
   }

   /**
    * Adds to result without clearing it, so the caller decides what it starts from.
    */
   public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 result) {
      boolean debug = LayoutSettings.DEBUG;
      ClusterMap clusters = this.strategies.clusters;
      Item item = node.getItem();
      if (clusters != null && clusters.contains(item)) {
         Vector32 position = node.getPosition();
         LayoutContext2 context = iteration.getContext();
         double size = node.getRadius();
         ItemNode member = clusters.get(item).head();

         while(member != null) {
            Vector32 other = context.getNode(member.item()).getPosition();
            double dx = other.getX() - position.getX();
            double dy = other.getY() - position.getY();
            double dz = other.getZ() - position.getZ();
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (!(distance < 0.001D)) {
               int exponent = 1;
               // A zero size becomes 0.001 to keep the division defined, and members closer than
               // 0.001 are skipped. Example: a member 20 along x from a node of size 10 adds 2 on
               // x.
               if (size == 0.0D) {
                  size = 0.001D;
               }

               double factor;
               switch(exponent) {
               case 1:
                  factor = 1.0D / size;
                  if (!debug) {
                     break;
                  }
               case 2:
                  factor = distance / (size * size);
                  if (!debug) {
                     break;
                  }
               default:
                  factor = MathUtil.power(distance / size, exponent) / distance;
               }

               result.add(dx * factor, dy * factor, dz * factor);
            }

            member = member.next();
            if (debug) {
               break;
            }
         }
      }

      return result;
   }
}
