/*
 * Sums, for one node, a force from every node within a set number of hops, found by a
 * breadth-first walk over item neighbours. Each reached node contributes along the line between
 * the two positions. Its weight compares the free gap between the nodes with the summed rest
 * lengths on the path that reached it, and it is damped per hop.
 */
package app.layout.force;

import a.i.Item;
import a.i.ItemIterator;
import a.i.ItemList;

class DistanceForce implements OffsetGenerator {
   /**
    * Per-hop decay base: a node at depth d is scaled by MathUtil.power(damping, d - 1).
    */
   private double damping;
   private int exponent;
   /**
    * Maximum hop depth; nodes at this depth still contribute but are not expanded, and 0 leaves
    * the result at zero.
    */
   private int iterations;

   public int getIterations() {
      return this.iterations;
   }

   public void setIterations(int iterations) {
      this.iterations = iterations;
   }

   public int getExponent() {
      return this.exponent;
   }

   public void setExponent(int exponent) {
      this.exponent = exponent;
   }

   public double getDamping() {
      return this.damping;
   }

   public void setDamping(double damping) {
      this.damping = damping;
   }

   public DistanceForce() {
      this.damping = 0.5D;
      this.exponent = 1;
      this.iterations = 1;
   }

   public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 result) {
      boolean debug = LayoutSettings.DEBUG;
      LayoutContext2 context = iteration.getContext();
      // Scratch arrays are indexed by Item.index(), so every index must be below the context's
      // node count.
      boolean[] visited = new boolean[context.getNodeCount()];
      int[] depths = new int[context.getNodeCount()];
      double[] pathLengths = new double[context.getNodeCount()];
      Vector32 position = node.getPosition();
      Item start = node.getItem();
      ItemList queue = new a.i.k();
      // Result is cleared first, so this replaces rather than adds to what the caller passed.
      result.reset();
      visited[start.index()] = true;
      depths[start.index()] = 0;
      Item current = start;
      MutablePoint3 offset = new Point3F();

      // breadth-first walk over the neighbourhood up to the configured depth
      while(current != null) {
         int depth = depths[current.index()];
         if (depth != 0) {
            Vector32 otherPosition = context.getNode(current).getPosition();
            otherPosition.subtractInto(position, offset);
            double distance = position.distanceTo(otherPosition);
            // Free gap after removing both node sizes, kept at least 0.001 so overlapping nodes
            // still give a small positive value.
            double gap = Math.max(distance - (node.getRadius() + context.getNode(current).getRadius()), 0.001D);
            double pathLength = pathLengths[current.index()];
            // Normalise to a unit direction only when the nodes are apart; coincident nodes keep
            // the unscaled difference.
            if (distance > 0.001D) {
               offset.scale(1.0D / distance);
            }

            double factor;
            switch(this.exponent) {
            case 1:
               // Example: a gap of 50 over a path of 100 gives 0.5 with exponent 1, or 0.25 with
               // exponent 2; pathLength is at least 0.001 past the start node, so this never
               // divides by zero.
               factor = gap / pathLength;
               if (!debug) {
                  break;
               }
            case 2:
               factor = gap * gap / (pathLength * pathLength);
               if (!debug) {
                  break;
               }
            default:
               factor = MathUtil.power(gap / pathLength, this.exponent);
            }

            offset.scale(factor * MathUtil.power(this.damping, depth - 1));
            result.add(offset);
         }

         boolean stop;
         expand: {
            if (depth < this.iterations) {
               ItemIterator neighbors = current.neighbors();

               while(neighbors.hasNext()) {
                  Item neighbor = neighbors.current();
                  stop = visited[neighbor.index()];
                  if (debug) {
                     break expand;
                  }

                  if (!stop) {
                     // Marking on enqueue keeps each node to one visit at its smallest hop count;
                     // its path length is the parent's plus this edge's rest length, floored at
                     // 0.001.
                     visited[neighbor.index()] = true;
                     depths[neighbor.index()] = depth + 1;
                     pathLengths[neighbor.index()] = pathLengths[current.index()] + Math.max(context.getEdge(current.edgeTo(neighbor)).getLength(), 0.001D);
                     queue.add(neighbor);
                  }

                  neighbors.advance();
                  if (debug) {
                     break;
                  }
               }
            }

            stop = queue.isEmpty();
         }

         if (stop) {
            break;
         }

         current = queue.poll();
         if (debug) {
            break;
         }
      }

      return result;
   }
}
