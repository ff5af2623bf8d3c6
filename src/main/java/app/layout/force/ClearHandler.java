/*
 * Layout action that disposes the shared zone and clears the reference, so later force passes find
 * no zone. If there is no zone, it does nothing.
 */
package app.layout.force;

class ClearHandler implements LayoutStep
{
  private final LayoutContext3 owner;
  
  ClearHandler(LayoutContext3 owner)
  {
    this.owner = owner;
  }
  
  public void apply(Simulation target, LayoutData session)
  {
    if (LayoutContext3.zoneOf(owner) == null) {
      return;
    }
    LayoutContext3.zoneOf(owner).dispose();
    LayoutContext3.setZone(owner, null);
  }
}
