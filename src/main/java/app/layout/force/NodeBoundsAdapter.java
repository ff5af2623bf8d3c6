/*
 * Exposes a grid row through the NodeBounds accessors by direct delegation. Length squared reads
 * the row position; x and its setter use the top inset; length reads the bottom inset; y and its
 * setter use the minimum height; z reads the row height.
 */
package app.layout.force;

import a.d.grid.Row;

class NodeBoundsAdapter implements Vector3 {
   private final Row bounds;

   NodeBoundsAdapter(Row bounds) {
      this.bounds = bounds;
   }

   public double getLengthSquared() {
      return this.bounds.getPosition();
   }

   public double getX() {
      return this.bounds.getTopInset();
   }

   public double getLength() {
      return this.bounds.getBottomInset();
   }

   public void setX(double value) {
      this.bounds.setTopInset(value);
   }

   public double getY() {
      return this.bounds.getMinHeight();
   }

   public void setY(double value) {
      this.bounds.setMinHeight(value);
   }

   public double getZ() {
      return this.bounds.getHeight();
   }
}
