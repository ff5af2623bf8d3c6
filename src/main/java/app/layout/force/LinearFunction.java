/*
 * Curve that is 0 up to 0.75 and then rises as 4x - 3, meeting 0 at 0.75 and 1 at 1; for example
 * 0.875 gives 0.5.
 */
package app.layout.force;

class LinearFunction implements Curve {
   private static final long key = com.jetbrains.cidr.lang.types.BitMixNode.join(-2219754905534629568L, -7960499766325114930L, null).advance(152923829296770L);

   public double value(double x) {
      if (this.isZeroOrBelow(x)) {
         x = 0.0D;
      } else {
         x = 4.0D * x - 3.0D;
      }

      return x;
   }

   public boolean isZeroOrBelow(double x) {
      return x <= 0.75D;
   }

   public String getName() {
      long mixed = key ^ 0x3e337b0c2909L;
      return "Linear 0.75";
   }
}
