/*
 * Switches between three force strategies as a layout run advances, choosing one on every call
 * from the context's completion. Below the lower threshold (0.5) it uses the node-centric
 * strategy, below the upper threshold (0.8) the edge-centric one, and otherwise the delegating
 * one. Each strategy is constructed with this instance, and the static accessors expose the stored
 * progress, iteration count and parameters.
 */
package app.layout.force;

class AdaptiveLayout implements OffsetGenerator {
   private ForceCalculator activeStrategy;
   private NodeCentricForce lowStrategy = new NodeCentricForce(this);
   private EdgeCentricForce midStrategy = new EdgeCentricForce(this);
   private DelegatingForce highStrategy = new DelegatingForce(this);
   private int iterations = 2;
   private double progress;
   private InverseDistanceForce configurator;
   private double lowerThreshold = 0.5D;
   private double upperThreshold = 0.8D;

   public AdaptiveLayout() {
      this(new InverseDistanceForce());
   }

   public AdaptiveLayout(InverseDistanceForce configurator) {
      this.configurator = configurator;
   }

   public Vector32 apply(LayoutNode node, Simulation context, MutablePoint3 force) {
      this.selectStrategy(context);
      // Progress is recorded before the strategy runs, so it matches the current call.
      this.progress = context.getForceConstant();
      // The caller's point is handed to the strategy and then returned unchanged as the result
      // object.
      this.activeStrategy.prepare(node, context, force);
      return force;
   }

   /**
    * If the lower threshold is set at or above the upper one, the edge-centric strategy is never
    * chosen.
    */
   private void selectStrategy(Simulation context) {
      if (context.getCompletion() < this.lowerThreshold) {
         this.activeStrategy = this.lowStrategy;
      } else if (context.getCompletion() < this.upperThreshold) {
         this.activeStrategy = this.midStrategy;
      } else {
         this.activeStrategy = this.highStrategy;
      }

   }

   public int getIterations() {
      return this.iterations;
   }

   public void setIterations(int iterations) {
      this.iterations = iterations;
   }

   public double getUpperThreshold() {
      return this.upperThreshold;
   }

   public void setUpperThreshold(double upperThreshold) {
      this.upperThreshold = upperThreshold;
   }

   public double getLowerThreshold() {
      return this.lowerThreshold;
   }

   public void setLowerThreshold(double lowerThreshold) {
      this.lowerThreshold = lowerThreshold;
   }

   static double getProgress(AdaptiveLayout layout) {
      return layout.progress;
   }

   static int iterationsOf(AdaptiveLayout layout) {
      return layout.iterations;
   }

   static InverseDistanceForce getConfigurator(AdaptiveLayout layout) {
      return layout.configurator;
   }
}
