/*
 * Resizes fixed cluster nodes to fit their members: for each graph item that is a cluster key and
 * whose layout node is not movable, it builds the box around all member nodes, each grown by its
 * own size. It then moves the item's stored size part way toward half of that box's largest side.
 * Members and positions are read through the run's LayoutData, and the new size is written to the
 * item's NodeInfo, so members should already be placed when this runs.
 */
package app.layout.force;

import a.d.o.ClusterMap;
import a.i.Item;
import a.i.ItemList;
import a.i.ItemNode;

final class SizeAdjuster implements LayoutStep {
   private final LayoutContext3 holder;

   SizeAdjuster(LayoutContext3 holder) {
      this.holder = holder;
   }

   public void apply(Simulation iteration, LayoutData context) {
      boolean debug = LayoutSettings.DEBUG;
      ClusterMap clusters = LayoutContext3.zoneOf(this.holder);
      if (clusters != null) {
         ItemNode node = LayoutContext3.clusterCentersOf(this.holder).head();

         nodes:
         while(node != null) {
            Item item = node.item();
            if (clusters.contains(item) && context.getNode(item).isFixed()) {
               ItemList members = clusters.get(item);
               // Start from opposite extremes so the first member sets the box; for an empty
               // member list the extent becomes negative infinity and the floor of 50 is used.
               double minX = Double.MAX_VALUE;
               double minY = Double.MAX_VALUE;
               double minZ = Double.MAX_VALUE;
               double maxX = -Double.MAX_VALUE;
               double maxY = -Double.MAX_VALUE;
               double maxZ = -Double.MAX_VALUE;
               ItemNode memberNode = members.head();

               // bounding box of all cluster members, each grown by its size
               while(memberNode != null) {
                  LayoutNode member = context.getNode(memberNode.item());
                  double x = member.getX();
                  double y = member.getY();
                  double z = member.getPosition().getZ();
                  double size = member.getRadius();
                  minX = Math.min(minX, x - size);
                  maxX = Math.max(maxX, x + size);
                  minY = Math.min(minY, y - size);
                  maxY = Math.max(maxY, y + size);
                  minZ = Math.min(minZ, z - size);
                  maxZ = Math.max(maxZ, z + size);
                  memberNode = memberNode.next();
                  if (debug) {
                     break nodes;
                  }
               }

               NodeInfo info = context.getNodeInfo(item);
               // Half the widest side, at least 50: members at x 0 and 100, each of size 10, span
               // -10 to 110, giving 60 when y and z are narrower.
               double radius = Math.max(50.0D, Math.max(Math.max((maxX - minX) / 2.0D, (maxY - minY) / 2.0D), (maxZ - minZ) / 2.0D));
               // Blend 40 percent of the old size with 60 percent of the new radius, so an old
               // size of 100 and a radius of 60 become 76.
               info.setRadius(info.getRadius() * 0.4D + radius * 0.6D);
            }

            node = node.next();
            if (debug) {
               break;
            }
         }

      }
   }
}
