/*
 * Forwards each edge change to the force model's adapter in two calls: first the from end with its
 * weight and slope, then the to end with its power and offset.
 */
package app.layout.force;

class EdgeUpdateListener implements ChangeListener {
   private final ForceSetupListener setup;

   EdgeUpdateListener(ForceSetupListener setup) {
      this.setup = setup;
   }

   public void changed(ChangeEvent event) {
      ForceAdapter.of(ForceSetupListener.forceModel(this.setup)).updateFrom(event.getEdge().item(), event.getFrom(), event.getWeight(), event.getSlope());
      ForceAdapter.of(ForceSetupListener.forceModel(this.setup)).updateTo(event.getEdge().item(), event.getTo(), event.getPower(), event.getOffset());
   }
}
