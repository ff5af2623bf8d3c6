/*
 * Passes applyForce unchanged to the configurator that the owning AdaptiveLayout returns; prepare
 * in the base class still stores the node lookup first.
 */
package app.layout.force;

/**
 * {@link ForceCalculator} that delegates to the configurator of its {@link AdaptiveLayout}.
 *
 */
class DelegatingForce extends ForceCalculator {
  private final AdaptiveLayout owner;

  DelegatingForce(AdaptiveLayout owner) {
        super(owner);
        this.owner = owner;
    }

    protected void applyForce(LayoutNode pNode, Simulation pLayout, MutablePoint3 pForce) {
      AdaptiveLayout.getConfigurator(owner).apply(pNode, pLayout, pForce);
    }

}
