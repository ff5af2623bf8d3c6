/*
 * Falloff curve 1 - x: it falls from 1 at x = 0 to 0.0 at x = 1 and stays 0.0 beyond; 0.25 gives
 * 0.75.
 */
package app.layout.force;

class LinearNegFalloff implements Curve
{
  private static final long key = com.jetbrains.cidr.lang.types.BitMixNode.join(3448439652157551562L, -6067880761923995937L, null).advance(106002445096688L);
  
  public double value(double param)
  {
    if (isZero(param))
      return 0.0D;
    return 1.0D - param;
  }
  
  public boolean isZero(double param)
  {
    return param >= 1.0D;
  }
  
  public String getName()
  {
    long mask = key ^ 0x1fda8ce3a4c2L;
    return "Linear Neg";
  }
}
