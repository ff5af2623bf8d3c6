/*
 * Produces a one-axis force that ties a node to the neighbouring boxes on either side of its own
 * box in the LayoutState ordering: horizontal nodes use x boxes, vertical nodes use y boxes. Each
 * neighbour adds a term from computeForce, which scales the gap by the configured exponent, with
 * the spacing between boxes never taken below 300.
 */
package app.layout.force;

final class RepulsionForce3 implements OffsetGenerator {
   private static final double MIN_DISTANCE = 300.0D;
   private int exponent;
   private final LayoutState state;

   RepulsionForce3(LayoutState state) {
      this.state = state;
      this.exponent = 2;
   }

   public int getExponent() {
      return this.exponent;
   }

   public void setExponent(int exponent) {
      this.exponent = exponent;
   }

   /**
    * The result points from value toward neighbor for exponents 1 and 2, because a positive factor
    * is multiplied by delta; values within 0.001 of each other give 0. Example, exponent 2: value
    * 0, neighbor 600, spacing 100 raised to 300, so 600 / 90000 times 600 = 4.
    */
   private double computeForce(double value, double neighbor, double spacing) {
      boolean debug = LayoutSettings.DEBUG;
      double delta = neighbor - value;
      double distance = Math.abs(delta);
      double force;
      if (distance < 0.001D) {
         force = 0.0D;
      } else {
         spacing = Math.max(MIN_DISTANCE, spacing);
         switch(this.exponent) {
         case 1:
            force = 1.0D / spacing;
            if (!debug) {
               break;
            }
         case 2:
            force = distance / (spacing * spacing);
            if (!debug) {
               break;
            }
         default:
            force = MathUtil.power(distance / spacing, this.exponent) / distance;
         }

         force *= delta;
      }

      return force;
   }

   private double horizontalForce(LayoutNode node) {
      double force = 0.0D;
      int index = this.state.nodeFor(node).getLeft().getIndex();
      if (index > 0) {
         // The neighbour's coordinate is the adjacent box's getPosition(), and the spacing is the extent
         // stored at the lower of the two indices; the first and last boxes have only one
         // neighbour.
         force += this.computeForce(node.getX(), LayoutState.xBoxesOf(this.state)[index - 1].getPosition(), LayoutState.xExtentOf(this.state, index - 1));
      }

      if (index + 1 < LayoutState.xBoxesOf(this.state).length) {
         force += this.computeForce(node.getX(), LayoutState.xBoxesOf(this.state)[index + 1].getPosition(), LayoutState.xExtentOf(this.state, index));
      }

      return force;
   }

   private double verticalForce(LayoutNode node) {
      double force = 0.0D;
      int index = this.state.nodeFor(node).getTop().getIndex();
      if (index > 0) {
         force += this.computeForce(node.getY(), LayoutState.yBoxesOf(this.state)[index - 1].getPosition(), LayoutState.yExtentOf(this.state, index - 1));
      }

      if (index + 1 < LayoutState.yBoxesOf(this.state).length) {
         force += this.computeForce(node.getY(), LayoutState.yBoxesOf(this.state)[index + 1].getPosition(), LayoutState.yExtentOf(this.state, index));
      }

      return force;
   }

   /**
    * Overwrites result with a force on a single axis, x for horizontal nodes and y for vertical
    * ones; a node that is neither leaves result as passed in.
    */
   public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 result) {
      if (node.isHorizontal()) {
         result.set(this.horizontalForce(node), 0.0D, 0.0D);
         if (!LayoutSettings.DEBUG) {
            return result;
         }
      }

      if (node.isVertical()) {
         result.set(0.0D, this.verticalForce(node), 0.0D);
      }

      return result;
   }
}
