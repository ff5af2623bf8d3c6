/*
 * Contract for per-node force terms written into a caller-supplied point.
 */
package app.layout.force;

public interface OffsetGenerator {
   double EPSILON = 0.001D;

   Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 result);
}
