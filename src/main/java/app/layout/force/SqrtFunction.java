/*
 * Square root that returns 0 for zero and negative inputs where Math.sqrt would give NaN, so -4
 * gives 0 and 9 gives 3. Its name is Sqrt.
 */
package app.layout.force;

class SqrtFunction implements Curve {
   private static final long KEY = com.jetbrains.cidr.lang.types.BitMixNode.join(3554312712955814604L, 8743370456314994359L, null)
           .advance(264406121685751L);

   public double evaluate(double value) {
      return this.isNonPositive(value) ? 0.0D : Math.sqrt(value);
   }

   public boolean isNonPositive(double value) {
      return value <= 0.0D;
   }

   public String getName() {
      long mask = KEY ^ 0x5b79f0faa023L;
      return "Sqrt";
   }
}
