/*
 * Gives a node a one-axis force from the boxes just below and above its own in the LayoutState
 * ordering, on x for horizontal nodes and on y for vertical ones. Each neighbour's term pushes the
 * value away from that neighbour while it stays on its own side, and the push grows as the gap
 * shrinks. A node that has reached or passed a neighbour gets a term pointing back instead.
 * Spacing is never taken below 30.
 */
package app.layout.force;

final class SpringForce3 implements OffsetGenerator {
   private static final double MIN_LENGTH = 30.0D;
   private int exponent;
   private final LayoutState state;

   SpringForce3(LayoutState state) {
      this.state = state;
      this.exponent = 3;
   }

   public int getExponent() {
      return this.exponent;
   }

   public void setExponent(int exponent) {
      this.exponent = exponent;
   }

   /**
    * upper is true for the higher-index neighbour; outside the crossed case delta is strictly
    * nonzero, so the divisions below are defined.
    */
   private double computeForce(double value, double neighbor, double spacing, boolean upper) {
      boolean debug = LayoutSettings.DEBUG;
      double delta = value - neighbor;
      // the value lies on or beyond the neighbour's side
      boolean crossed = upper && delta >= 0.0D || !upper && delta <= 0.0D;
      double distance = Math.abs(delta);
      if (crossed) {
         double force = MathUtil.power(distance + spacing, this.exponent);
         // Negative for an upper neighbour and positive for a lower one, sending the value back to
         // its own side.
         return upper ? -force : force;
      }

      double factor;
      switch(this.exponent) {
      case 1:
         factor = spacing / (distance * distance);
         if (!debug) {
            break;
         }
      case 2:
         factor = spacing * spacing / (distance * distance * distance);
         if (!debug) {
            break;
         }
      default:
         factor = MathUtil.power(spacing / distance, this.exponent) / distance;
      }

      // Example, exponent 2: value 0, upper neighbour 60, spacing 30 gives 900 / 216000 times -60
      // = -0.25, a push away from the neighbour.
      return delta * factor;
   }

   private double horizontalForce(LayoutNode node) {
      double force = 0.0D;
      int index = this.state.nodeFor(node).getLeft().getIndex();
      if (index > 0) {
         force += this.computeForce(node.getX(), LayoutState.xBoxesOf(this.state)[index - 1].getPosition(), Math.max(MIN_LENGTH, LayoutState.xExtentOf(this.state, index - 1)), false);
      }

      if (index + 1 < LayoutState.xBoxesOf(this.state).length) {
         force += this.computeForce(node.getX(), LayoutState.xBoxesOf(this.state)[index + 1].getPosition(), Math.max(MIN_LENGTH, LayoutState.xExtentOf(this.state, index)), true);
      }

      return force;
   }

   private double verticalForce(LayoutNode node) {
      double force = 0.0D;
      int index = this.state.nodeFor(node).getTop().getIndex();
      if (index > 0) {
         force += this.computeForce(node.getY(), LayoutState.yBoxesOf(this.state)[index - 1].getPosition(), Math.max(MIN_LENGTH, LayoutState.yExtentOf(this.state, index - 1)), false);
      }

      if (index + 1 < LayoutState.yBoxesOf(this.state).length) {
         force += this.computeForce(node.getY(), LayoutState.yBoxesOf(this.state)[index + 1].getPosition(), Math.max(MIN_LENGTH, LayoutState.yExtentOf(this.state, index)), true);
      }

      return force;
   }

   /**
    * Replaces result on one axis; nodes that are neither horizontal nor vertical get result
    * unchanged.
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
