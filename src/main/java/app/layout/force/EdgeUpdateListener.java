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
      EdgeForceAdapter.of(ForceSetupListener.forceModel(this.setup)).updateFrom(event.getEdge().getEdge(), event.getFrom(), event.getWeight(), event.getSlope());
      EdgeForceAdapter.of(ForceSetupListener.forceModel(this.setup)).updateTo(event.getEdge().getEdge(), event.getTo(), event.getPower(), event.getOffset());
   }
}
