/*
 * Pulls the whole layout toward a fixed point so that every node's bounding box fits inside an
 * axis-aligned ellipse given by an origin and two radii. apply first collects the fully mobile
 * nodes and tracks them while the adjustment runs. removeOverlaps then finds one common shrink
 * factor from the corners of every box and scales every node's position toward the origin by that
 * factor. Because the factor is uniform, the relative arrangement of the nodes stays the same.
 */
package app.layout.force;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.layout.LayoutGraph;
import app.util.NodeTracker;

public class OverlapRemover implements LayoutStep
{
  /**
   * Centre and half-axes of the ellipse that every node box is fitted inside.
   */
  private double originX;
  private double originY;
  private double radiusX;
  private double radiusY;
  
  public OverlapRemover(double originX, double originY, double radiusX, double radiusY)
  {
    this.originX = originX;
    this.originY = originY;
    this.radiusX = radiusX;
    this.radiusY = radiusY;
  }
  
  public void apply(Simulation iteration, LayoutData session)
  {
    boolean debug = LayoutSettings.DEBUG;
    LayoutGraph layout = session.getGraph();
    NodeTracker tracker = new NodeTracker(layout);
    NodeList movables = new a.i.k();
    NodeCursor it = layout.nodes();
    
    while (it.ok()) {
      Node node = it.node();
      if (debug) {
        return;
      }
      NodeInfo info = session.getNodeInfo(node);
      // Only nodes whose mobility is exactly 1.0 are tracked. Partially fixed nodes are left out
      // of the list.
      if (info.getMobility() == 1.0D)
      {
        movables.add(node);
      }
      it.next();
      if (debug) {
        break;
      }
    }
    
    // The tracker is released right after the scaling, so tracking covers only the removeOverlaps
    // step.
    tracker.track(movables);
    removeOverlaps(iteration, session);
    tracker.release();
  }
  
  private void removeOverlaps(Simulation iteration, LayoutData session)
  {
    boolean debug = LayoutSettings.DEBUG;
    LayoutGraph layout = session.getGraph();
    // The factor starts at 1.0, meaning no change. It only ever decreases, taking the minimum over
    // all four corners of every node.
    double scale = 1.0D;
    NodeCursor it = layout.nodes();
    boolean forced = false;
    
    while (it.ok()) {
      LayoutNode sourceNode = session.getNode(it.node());
      double halfWidth = sourceNode.getWidth() * 0.5D;
      double cx = sourceNode.getX();
      double halfHeight = sourceNode.getHeight() * 0.5D;
      double cy = sourceNode.getY();
      // Each node is tested as four corners, the centre plus or minus half the width and half the
      // height. The worst corner decides.
      scale = Math.min(scale, overlapFraction(originX, originY, radiusX, radiusY, cx, cy, halfWidth, halfHeight));
      scale = Math.min(scale, overlapFraction(originX, originY, radiusX, radiusY, cx, cy, -halfWidth, halfHeight));
      scale = Math.min(scale, overlapFraction(originX, originY, radiusX, radiusY, cx, cy, halfWidth, -halfHeight));
      scale = Math.min(scale, overlapFraction(originX, originY, radiusX, radiusY, cx, cy, -halfWidth, -halfHeight));
      
      if (debug) {
        // only a negative or undefined scale is still applied here
        if (scale >= 0.0D)
          return;
        forced = true;
        break;
      }
      // overlapFraction never returns less than 0.0. Once the factor reaches zero, no later node
      // can lower it, so the scan stops early.
      if (scale == 0.0D)
        break;
      it.next();
      if (debug)
        break;
    }
    // Scaling happens only when some corner lay outside the ellipse. A factor of exactly 1.0
    // leaves all positions untouched.
    if (forced || scale < 1.0D) {
      it = layout.nodes();
      
      while (it.ok()) {
        NodeInfo bounds = session.getNodeInfo(it.node());
        
        double x = bounds.getX();
        double y = bounds.getY();
        // Each coordinate moves toward the origin by the common factor. With origin 0 and factor
        // 0.8, a node at x = 50 moves to 40.
        double newX = originX + (x - originX) * scale;
        double newY = originY + (y - originY) * scale;
        bounds.setX(newX);
        bounds.setY(newY);
        it.next();
        if (debug)
          return;
      }
    }
  }
  
  // Returns 1.0 when the corner lies inside the ellipse, otherwise a factor below 1.0.
  static double overlapFraction(double originX, double originY, double a, double b, double cx, double cy, double hx, double hy)
  {
    // Coordinates are divided by the radii, which turns the ellipse into a unit circle, so one
    // squared-length test decides containment. Example: origin 0, radii 10, centre (6, 0), half
    // width 5. The corner (11, 0) maps to (1.1, 0), which is outside because 1.21 > 1.
    double corner_x = cx + hx;
    double corner_y = cy + hy;
    double corner_m = (corner_x - originX) / a;
    double corner_n = (corner_y - originY) / b;
    if (corner_m * corner_m + corner_n * corner_n <= 1.0D) {
      return 1.0D;
    }
    double centre_m = (cx - originX) / a;
    double centre_n = (cy - originY) / b;
    double centre_mag = Math.sqrt(centre_m * centre_m + centre_n * centre_n);
    double dx = corner_m - centre_m;
    double dy = corner_n - centre_n;
    // ix and iy equal the centre's scaled coordinates, and ex and ey equal the corner's. So denom
    // is the squared distance of the centre from the origin.
    double ix = corner_m - dx;
    double iy = corner_n - dy;
    double ex = dx + ix;
    double ey = dy + iy;
    double denom = ix * ix + iy * iy;
    double ox = dx * ey - ex * dy;
    double disc = 1.0D * 1.0D * denom - ox * ox;
    // A negative discriminant returns 0.0, the strongest shrink. In the example, denom = 0.36, ox
    // = 0 and disc = 0.36, which gives the point (1.0, 0) on the unit circle.
    if (disc >= 0.0D) {
      double root_disc = Math.sqrt(disc);
      double ixx = (ox * iy + ix * root_disc) / denom;
      double iyx = (-ox * ix + iy * root_disc) / denom;
      double dix = ixx - corner_m;
      double diy = -1.0D + 1.0D + iyx - corner_n;
      // In the example distToExit is 0.1, giving (0.6 - 0.1) / 0.6 ≈ 0.833. Scaling the centre
      // from 6 to 5 then puts the corner at 10, exactly on the ellipse.
      double distToExit = Math.sqrt(dix * dix + diy * diy);
      if (distToExit < centre_mag) {
        return (centre_mag - distToExit) / centre_mag;
      }
      // When the exit point is no closer than the centre's distance, 0.0 is returned instead of a
      // negative value. This keeps every factor between 0 and 1.
      return 0.0D;
    }
    
    return 0.0D;
  }
}
