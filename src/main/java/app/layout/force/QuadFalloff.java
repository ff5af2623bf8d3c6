/*
 * Falloff curve x² for positive inputs, so 0.5 gives 0.25. Zero and negative inputs give 0.0.
 */
package app.layout.force;

class QuadFalloff implements Curve
{
  private static final long key = com.jetbrains.cidr.lang.types.BitMixNode.join(4763437917788844270L, 7076905034017188213L, null).advance(198889482175076L);
  
  public double value(double param)
  {
    if (isZero(param))
      return 0.0D;
    return param * param;
  }
  
  public boolean isZero(double param)
  {
    return param <= 0.0D;
  }
  
  public String getName()
  {
    long mask = key ^ 0x4bdd98fbb4b9L;
    return "Quad";
  }
}
