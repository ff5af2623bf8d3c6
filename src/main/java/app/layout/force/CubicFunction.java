/*
 * Curve that returns the cube of positive inputs and 0 for zero or below, so 0.5 maps to 0.125;
 * its name is Cubic.
 */
package app.layout.force;

class CubicFunction implements Curve {
   private static final long key = com.jetbrains.cidr.lang.types.BitMixNode.join(-4673097886121815037L, 5567575137361942121L, null).advance(92239171574747L);

   public double value(double x) {
      if (this.isZeroOrBelow(x)) {
         x = 0.0D;
      } else {
         x *= x * x;
      }

      return x;
   }

   public boolean isZeroOrBelow(double x) {
      return x <= 0.0D;
   }

   public String getName() {
      long mixed = key ^ 0x5cce554cb627L;
      return "Cubic";
   }
}
