/*
 * Computes the spring pull on one layout node from each of its links, always toward the neighbor
 * at the link's other end. For each link, the spring length starts from the layout edge. It is
 * stretched by the grid-cell distance between the two nodes' trackers when they sit apart in the
 * grid, or scaled when the nodes lie in different groups. Each case picks one of three weights,
 * and the weight selects the force law. Pulls from all links are summed into the caller's point,
 * which is cleared first and then returned.
 */
package app.layout.force;

import a.graph.Item;
import a.graph.Link;
import a.graph.LinkCursor;

final class EdgeForceModel implements OffsetGenerator {
   /**
    * Weight for links between nodes of the same group with no grid gap. It is also the exponent of
    * the fallback power law used when the chosen weight is neither 1 nor 2.
    */
   private int primaryWeight;
   private int secondaryWeight;
   /**
    * Weight for links whose nodes are separated in the grid. This case takes precedence over the
    * group test.
    */
   private int tertiaryWeight;
   /**
    * Multiplies the spring length, but only for links that cross a group boundary.
    */
   private double scale;
   private static final int MAX_SPRING_DISTANCE = 100;
   private final ForceDirectedLayout layout;

   EdgeForceModel(ForceDirectedLayout layout) {
      this.layout = layout;
      this.primaryWeight = 2;
      this.secondaryWeight = 1;
      this.tertiaryWeight = 1;
      this.scale = 1.0D;
   }

   public int getPrimaryWeight() {
      return this.primaryWeight;
   }

   public void setPrimaryWeight(int primaryWeight) {
      this.primaryWeight = primaryWeight;
   }

   public int getSecondaryWeight() {
      return this.secondaryWeight;
   }

   public void setSecondaryWeight(int secondaryWeight) {
      this.secondaryWeight = secondaryWeight;
   }

   public int getTertiaryWeight() {
      return this.tertiaryWeight;
   }

   public void setTertiaryWeight(int tertiaryWeight) {
      this.tertiaryWeight = tertiaryWeight;
   }

   public double getScale() {
      return this.scale;
   }

   public void setScale(double scale) {
      this.scale = scale;
   }

   // Distance in grid cells between the cell ranges covered by both nodes.
   private double computeDistance(LayoutNode first, LayoutNode second) {
      boolean debug = LayoutSettings.DEBUG;
      // Without a grid, or when either node has no tracker, the distance is 0, which apply
      // reads as not separated.
      if (LayoutState.gridOf(ForceDirectedLayout.getBoundaries(this.layout)) == null) {
         return 0.0D;
      } else {
         BoundaryTracker firstTracker = ForceDirectedLayout.getBoundaries(this.layout).nodeFor(first);
         BoundaryTracker secondTracker = ForceDirectedLayout.getBoundaries(this.layout).nodeFor(second);
         if (firstTracker != null && secondTracker != null) {
            int firstColumnStart = firstTracker.getLeft().getIndex();
            int firstColumnEnd = firstTracker.getRight().getIndex();
            int secondColumnStart = secondTracker.getLeft().getIndex();
            int secondColumnEnd = secondTracker.getRight().getIndex();
            int columnGap;
            columns: {
               // Column gap: if first starts at or after second ends, gap = firstStart - secondEnd
               // + 1, so ranges sharing one edge column already give 1. For example, first 6..7
               // and second 2..3 give 4. Overlapping ranges give 0.
               if (firstColumnStart >= secondColumnEnd) {
                  columnGap = firstColumnStart - secondColumnEnd + 1;
                  if (!debug) {
                     break columns;
                  }
               }

               if (secondColumnStart >= firstColumnEnd) {
                  columnGap = secondColumnStart - firstColumnEnd + 1;
                  if (debug) {
                     columnGap = 0;
                  }
               } else {
                  columnGap = 0;
               }
            }

            int firstRowStart = firstTracker.getTop().getIndex();
            int firstRowEnd = firstTracker.getBottom().getIndex();
            int secondRowStart = secondTracker.getTop().getIndex();
            int secondRowEnd = secondTracker.getBottom().getIndex();
            int rowGap;
            rows: {
               if (firstRowStart >= secondRowEnd) {
                  rowGap = firstRowStart - secondRowEnd + 1;
                  if (!debug) {
                     break rows;
                  }
               }

               if (secondRowStart >= firstRowEnd) {
                  rowGap = secondRowStart - firstRowEnd + 1;
                  if (debug) {
                     rowGap = 0;
                  }
               } else {
                  rowGap = 0;
               }
            }

            // Both axis gaps combine as a straight-line distance only when both are non-zero. For
            // example, 3 columns and 4 rows give 5.
            if (rowGap == 0) {
               return columnGap;
            } else if (columnGap == 0) {
               return rowGap;
            } else {
               return Math.sqrt(columnGap * columnGap + rowGap * rowGap);
            }
         } else {
            return 0.0D;
         }
      }
   }

   public Vector32 apply(LayoutNode node, Simulation context, MutablePoint3 force) {
      boolean debug = LayoutSettings.DEBUG;
      Item item = node.getItem();
      Vector32 position = node.getPosition();
      // Clearing is needed because every link's pull is added onto whatever the point already
      // holds.
      force.reset();
      LinkCursor cursor = item.links();

      while(cursor.hasCurrent()) {
         Link link = cursor.current();
         Item neighborItem = link.opposite(item);
         // Self-loops have the node itself at the other end and add nothing.
         if (neighborItem != item) {
            LayoutContext2 data = context.getContext();
            LayoutNode neighbor = data.getNode((a.i.J) neighborItem);
            // Links joining a node to its own ancestor or descendant are ignored.
            if (!ForceDirectedLayout.isLinked(node, neighbor) && !ForceDirectedLayout.isLinked(neighbor, node)) {
               double length = data.getEdge((a.i.I) link).getLength();
               int weight = this.primaryWeight;
               double cellDistance = this.computeDistance(node, neighbor);
               weighting: {
                  if (cellDistance > 0.0D) {
                     // Each grid cell of separation adds 100 to the spring length and switches to
                     // the tertiary weight, skipping the group check below.
                     length += cellDistance * 100.0D;
                     weight = this.tertiaryWeight;
                     if (!debug) {
                        break weighting;
                     }
                  }

                  // Reached only without a grid gap: links across groups use the scaled length and
                  // the secondary weight.
                  if (node.getGroup() != neighbor.getGroup()) {
                     length *= this.scale;
                     weight = this.secondaryWeight;
                  }
               }

               // A weight of 0 switches the link off entirely.
               if (weight != 0) {
                  Vector32 neighborPosition = neighbor.getPosition();
                  double dx = neighborPosition.getX() - position.getX();
                  double dy = neighborPosition.getY() - position.getY();
                  double dz = neighborPosition.getZ() - position.getZ();
                  double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
                  // Neighbors closer than 0.001 are skipped because there is no usable direction.
                  // A zero length is raised to 0.001 to keep the divisions finite.
                  if (!(distance < 0.001D)) {
                     if (length == 0.0D) {
                        length = 0.001D;
                     }

                     double factor;
                     factorChoice: {
                        powerLaw: {
                           // Factor times the offset gives a pull of magnitude distance/length for
                           // weight 1, (distance/length)^2 for weight 2, and
                           // (distance/length)^primaryWeight otherwise. With length 50 and
                           // distance 100, weight 1 pulls with 2 and weight 2 pulls with 4.
                           switch(weight) {
                           case 1:
                              factor = 1.0D / length;
                              if (debug) {
                                 break;
                              }
                              break factorChoice;
                           case 2:
                              break;
                           default:
                              break powerLaw;
                           }

                           factor = distance / (length * length);
                           if (!debug) {
                              break factorChoice;
                           }
                        }

                        factor = MathUtil.power(distance / length, this.primaryWeight) / distance;
                     }

                     force.add(dx * factor, dy * factor, dz * factor);
                  }
               }
            }
         }

         cursor.next();
         if (debug) {
            break;
         }
      }

      return force;
   }
}
