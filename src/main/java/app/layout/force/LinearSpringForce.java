/*
 * Spring that pulls a node toward a fixed anchor, using the node's first two coordinates, once it
 * is farther away than span - restLength. The force is the excess over that slack divided by
 * restLength. When a force applies, it overwrites the result's x and y and zeroes the third
 * component. When no force applies, the result is returned untouched.
 */
package app.layout.force;

public class LinearSpringForce implements OffsetGenerator
{
  private double restLength = 0.0D;
  private double span;
  private Vector32 anchor;
  
  public LinearSpringForce()
  {
    span = 0.0D;
    
    anchor = new Point3F();
  }
  
  public LinearSpringForce(Vector32 anchor, double restLength, double span) {
    this.span = 0.0D;
    
    this.anchor = new Point3F();
    
    this.restLength = restLength;
    this.span = span;
    this.anchor = anchor;
  }
  
  public double getRestLength() {
    return restLength;
  }
  
  public void setRestLength(double restLength) {
    this.restLength = restLength;
  }
  
  public double getSpan() {
    return span;
  }
  
  public void setSpan(double span) {
    this.span = span;
  }
  
  public Vector32 getAnchor() {
    return anchor;
  }
  
  public void setAnchor(Vector32 anchor) {
    this.anchor = anchor;
  }
  
  public MutablePoint3 apply(LayoutNode node, Simulation iteration, MutablePoint3 result)
  {
    Vector32 nodePosition = node.getPosition();
    double dx = anchor.getX() - nodePosition.getX();
    double dy = anchor.getY() - nodePosition.getY();
    double dist = Math.sqrt(dx * dx + dy * dy);
    double slack = span - restLength;
    // There is no force when restLength or the slack span - restLength is not positive, or while
    // the node is within the slack.
    if ((restLength <= 0.0D) || (slack <= 0.0D) || (dist < slack)) {
      return result;
    }
    double stretchedLength = dist - slack;
    
    // Example: anchor (9, 12), node at the origin, span 10, restLength 5. Then dist is 15, the
    // slack 5, the stretch 10 and the magnitude 2, giving fx = 1.2 and fy = 1.6.
    double forceMagnitude = stretchedLength / restLength;
    
    double fx = dx / dist * forceMagnitude;
    double fy = dy / dist * forceMagnitude;
    
    result.setX(fx);
    result.setY(fy);
    result.setZ(0.0D);
    return result;
  }
}
