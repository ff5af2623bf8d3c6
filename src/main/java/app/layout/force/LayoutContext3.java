/*
 * Shared context for a zone-based stage. It owns an optional Zone and a node list. The helpers it
 * creates (a size adjuster, a cluster stage, an attracting force and clear handlers) all hold this
 * context and use the static accessors to read or replace those fields. The zone starts as null.
 * IteratedForce adds nothing while it is null, and a ClearHandler disposes it and sets it back to
 * null.
 */
package app.layout.force;

import app.graph.NodeList;
import app.layout.zone.Zone;

final class LayoutContext3
{
  private Zone zone;
  private NodeList clusterCenters;
  private LayoutStep sizeAdjuster = new SizeAdjuster(this);
  private LayoutStep clusterStage = new ClusterLayoutStage(this);
  private OffsetGenerator pullForce = new IteratedForce(this);
  private SpringForce springForce = new SpringForce();
  
  public LayoutContext3() {}
  
  public LayoutStep getSizeAdjuster() {
    return sizeAdjuster;
  }
  
  public LayoutStep getClusterStage() {
    return clusterStage;
  }
  
  public OffsetGenerator getPullForce() {
    return pullForce;
  }
  
  public SpringForce getSpringForce() {
    return springForce;
  }
  
  /**
   * Unlike getClusterStage, which always returns the same stage object, this builds a new
   * ClearHandler on every call.
   */
  public LayoutStep newClearAction() {
    return new ClearHandler(this);
  }
  
  // Accessors for the helper classes that share this context.
  
  static Zone zoneOf(LayoutContext3 context) {
    return context.zone;
  }
  
  static Zone setZone(LayoutContext3 context, Zone zone) {
    context.zone = zone;
    return zone;
  }
  
  static NodeList clusterCentersOf(LayoutContext3 context) {
    return context.clusterCenters;
  }
  
  static NodeList setClusterCenters(LayoutContext3 context, NodeList clusterCenters) {
    context.clusterCenters = clusterCenters;
    return clusterCenters;
  }
}
