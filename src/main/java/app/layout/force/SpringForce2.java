/*
 * Spring that pulls a node toward a fixed anchor once the node is farther away than span -
 * restLength. The vertical axis is weighted by stiffness / span. When a force applies, it
 * overwrites the result's x and y and zeroes the third component instead of adding to them. When
 * no force applies, the result is returned untouched.
 */
package app.layout.force;

public class SpringForce2 implements OffsetGenerator
{
  private double restLength = 0.0D;
  private double span = 0.0D;
  private double stiffness;
  private Vector32 anchor;
  
  public SpringForce2()
  {
    stiffness = 0.0D;
    
    anchor = new Point3F();
  }
  
  public SpringForce2(Vector32 anchor, double restLength, double span, double stiffness) {
    this.stiffness = 0.0D;
    
    this.anchor = new Point3F();
    
    this.restLength = restLength;
    this.span = span;
    this.stiffness = stiffness;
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
  
  public double getStiffness() {
    return stiffness;
  }
  
  public void setStiffness(double stiffness) {
    this.stiffness = stiffness;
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
    // k divides the vertical difference before the length is measured and is multiplied back into
    // fy. A larger k therefore makes vertical distance count for less when deciding the stretch.
    double k = stiffness / span;
    double dx = anchor.getX() - nodePosition.getX();
    double dy = (anchor.getY() - nodePosition.getY()) / k;
    double dist = Math.sqrt(dx * dx + dy * dy);
    double slack = span - restLength;
    // There is no force when restLength or span - restLength is not positive, or while the node is
    // still within that slack distance.
    if ((restLength <= 0.0D) || (slack <= 0.0D) || (dist < slack)) {
      return result;
    }
    double stretchedLength = dist - slack;
    
    // Example: span 10, restLength 4, stiffness 10, so k = 1. A node 10 units from the anchor is 4
    // units past the slack of 6, so the magnitude is 4 / 4 = 1.0.
    double forceMagnitude = stretchedLength / restLength;
    
    double fx = dx / dist * forceMagnitude;
    double fy = dy / dist * forceMagnitude * k;
    
    result.setX(fx);
    result.setY(fy);
    result.setZ(0.0D);
    return result;
  }
}
