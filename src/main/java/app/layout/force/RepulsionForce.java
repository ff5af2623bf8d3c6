/*
 * Pushes one node away from the graph's edges. Each edge is treated as a straight segment carrying
 * a uniform inverse-square field, and the closed-form field of every segment is summed. Edges
 * leaving the node itself or ending at it are left out. With overlap avoidance on, only segments
 * crossing a square around the node in the x-y plane count. The sum overwrites the caller's point,
 * which is returned.
 */
package app.layout.force;

import a.geom.Intersection;
import a.graph.Item;
import a.graph.ItemCursor;
import a.graph.Link;

public class RepulsionForce implements OffsetGenerator {
   private double nodeSpacing = 50.0D;
   private boolean avoidOverlap = false;

   public boolean isAvoidOverlap() {
      return this.avoidOverlap;
   }

   public void setAvoidOverlap(boolean avoidOverlap) {
      this.avoidOverlap = avoidOverlap;
   }

   public double getNodeSpacing() {
      return this.nodeSpacing;
   }

   public void setNodeSpacing(double nodeSpacing) {
      this.nodeSpacing = nodeSpacing;
   }

   public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 force) {
      // A separator node, which moves along one axis only, follows the boundary forces alone: its
      // place on the other axis means nothing, so no edge pushes it.
      if (node.isHorizontal() || node.isVertical()) {
         return force;
      }

      boolean debug = LayoutSettings.DEBUG;
      Item item = node.getItem();
      LayoutContext2 data = iteration.getContext();
      Vector32 position = node.getPosition();
      double x = position.getX();
      double y = position.getY();
      double z = position.getZ();
      // The square spans x±range and y±range, giving a side of ten spacings (500 by default). z
      // plays no part in this test.
      double range = this.nodeSpacing * 5.0D;
      double boxX = x - range;
      double boxY = y - range;
      double boxSize = 2.0D * range;
      double forceX = 0.0D;
      double forceY = 0.0D;
      double forceZ = 0.0D;
      ItemCursor cursor = data.getGraph().nodes();

      while(cursor.hasCurrent()) {
         Item other = cursor.current();
         if (debug) {
            return force;
         }

         // Starting the pair as other and this node keeps the loop from running for this node's
         // own edges. The loop also needs the other node to have at least one outgoing link. A
         // node or edge added to the graph during the iteration has no record yet and is left out
         // until the next tick brings it into the run.
         Item left = other;
         Item right = item;
         // Each outgoing edge of another node repels this node as a segment.
         segments:
         while(left != right && other.firstOutLink() != null && data.getNode(other) != null) {
            Vector32 source = data.getNode(other).getPosition();
            double sourceX;
            double toNodeX = x - (sourceX = source.getX());
            double sourceY;
            double toNodeY = y - (sourceY = source.getY());
            double sourceZ;
            double toNodeZ = z - (sourceZ = source.getZ());
            // Inverse of the distance from the edge source to this node, with that distance
            // floored at 0.001.
            double inverseDistance = 1.0D / Math.max(Math.sqrt(toNodeX * toNodeX + toNodeY * toNodeY + toNodeZ * toNodeZ), 0.001D);
            Link link = other.firstOutLink();

            do {
               if (link == null) {
                  break;
               }

               left = item;
               right = link.target();
               if (debug) {
                  continue segments;
               }

               // Edges whose target is this node are skipped.
               if (left != right && data.getEdge(link) != null) {
                  double thickness = data.getEdge(link).getThickness();
                  double reach = this.nodeSpacing + node.getRadius();
                  // Segment weight grows with spacing, node radius and edge thickness. For
                  // example, spacing 50, radius 10 and thickness 0 give 60.
                  double weight = Math.sqrt(reach * reach + thickness * thickness);
                  Vector32 target = data.getNode(link.target()).getPosition();
                  if (!this.avoidOverlap || Intersection.boxIntersectsSegment(boxX, boxY, boxX + boxSize, boxY + boxSize, sourceX, sourceY, target.getX(), target.getY())) {
                     double segX = target.getX() - sourceX;
                     double segY = target.getY() - sourceY;
                     double segZ = target.getZ() - sourceZ;
                     double segLength = Math.sqrt(segX * segX + segY * segY + segZ * segZ);
                     if (!(segLength < 0.001D)) {
                        double inverseLength = 1.0D / segLength;
                        // Projection is this node's signed position along the segment, measured
                        // from the source. perp is the part of the source-to-node offset that lies
                        // across the segment, with its squared length floored at 0.001.
                        double projection = (toNodeX * segX + toNodeY * segY + toNodeZ * segZ) * inverseLength;
                        double offset = -projection * inverseLength;
                        double perpX = toNodeX + offset * segX;
                        double perpY = toNodeY + offset * segY;
                        double perpZ = toNodeZ + offset * segZ;
                        double perpSquared = perpX * perpX + perpY * perpY + perpZ * perpZ;
                        if (perpSquared < 0.001D) {
                           perpSquared = 0.001D;
                        }

                        // Start and end are the source and target positions along the segment,
                        // relative to the foot of the perpendicular. Example: node (0,10,0) and
                        // segment (-10,0,0) to (10,0,0) give perp (0,10,0), start -10 and end 10.
                        // Both endpoint distances are about 14.14, so the along factor is 0 and
                        // the push is about 0.1414 times weight in +y.
                        double startDistance = -projection;
                        double endDistance = startDistance + segLength;
                        double inverseEndDistance = 1.0D / Math.sqrt(endDistance * endDistance + perpSquared);
                        double alongFactor = (inverseEndDistance - inverseDistance) * inverseLength * weight;
                        double perpFactor = (endDistance * inverseEndDistance - startDistance * inverseDistance) * weight / perpSquared;
                        forceX += segX * alongFactor + perpX * perpFactor;
                        forceY += segY * alongFactor + perpY * perpFactor;
                        forceZ += segZ * alongFactor + perpZ * perpFactor;
                     }
                  }
               }

               link = link.nextOut();
            } while(!debug);

            // When the edge list runs out, this node's edges have all been handled and the search
            // moves to the next graph node.
            break;
         }

         cursor.next();
         if (debug) {
            break;
         }
      }

      force.set(forceX, forceY, forceZ);
      return force;
   }
}
