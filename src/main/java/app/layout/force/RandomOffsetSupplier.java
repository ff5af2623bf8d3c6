/*
 * Fills the given result with a random offset from -1 to 1 on each axis, drawn from the
 * simulation's random source, and returns that same object.
 */
package app.layout.force;

class RandomOffsetSupplier implements OffsetGenerator
{
    // Random offset between -1 and 1 on each axis.

    @Override
    public Vector32 apply( LayoutNode node, Simulation random, MutablePoint3 result )
    {
        result.set(
                random.getRandom().uniform(-1, 1),
                random.getRandom().uniform(-1, 1),
                random.getRandom().uniform(-1, 1));
        return result;
    }
}
