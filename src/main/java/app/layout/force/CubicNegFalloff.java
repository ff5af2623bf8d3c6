/*
 * Falloff curve (1 - x)³: it is 1 at x = 0, and 0.5 gives 0.125. At 1 and beyond, the value is
 * forced to 0.0.
 */
package app.layout.force;

class CubicNegFalloff implements Curve
{
  private static final long key = com.jetbrains.cidr.lang.types.BitMixNode.join(8796813330582916440L, 1719225222309414441L, null).advance(200892529010447L);
  
  public double value(double param)
  {
    if (isZero(param))
      return 0.0D;
    return (1.0D - param) * (1.0D - param) * (1.0D - param);
  }
  
  public boolean isZero(double param)
  {
    return param >= 1.0D;
  }
  
  public String getName()
  {
    long mask = key ^ 0x24f8ecb4b871L;
    return "Cubic Neg";
  }
}
