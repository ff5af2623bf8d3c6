/*
 * Centers a set of nodes in one grid cell, given as a column and row pair. The constructor
 * measures the nodes' bounding box once, widened by the column's left and right insets and the
 * row's top and bottom insets, and keeps its size and center. apply later moves all the nodes so
 * that this stored center lands on the cell's center.
 */
package app.layout.force;

import a.d.GraphMover;
import a.d.NodeGroup;
import a.d.grid.Column;
import a.d.grid.Row;
import a.geom.Point;
import a.graph.ElementList;

import java.awt.Rectangle;

class LabelPlacement {
   private final NodeGroup nodeStore;
   private final ElementList nodes;
   private final NodePair cell;
   private final double width;
   private final double height;
   private final Point center;

   LabelPlacement(NodePair cell, NodeGroup nodeStore) {
      this.nodeStore = nodeStore;
      this.cell = cell;
      this.nodes = new ElementList(nodeStore.getNodes());
      Rectangle bounds = nodeStore.getBoundingBox();
      Column column = cell.getFirst();
      Row row = cell.getSecond();
      double minX = bounds.getMinX() - column.getLeftInset();
      double maxX = bounds.getMaxX() + column.getRightInset();
      this.width = maxX - minX;
      double minY = bounds.getMinY() - row.getTopInset();
      double maxY = bounds.getMaxY() + row.getBottomInset();
      this.height = maxY - minY;
      // Example: a box spanning x 10..50 with left and right insets of 5 gives width 50 and center
      // x 30.
      this.center = new Point((maxX + minX) / 2.0D, (maxY + minY) / 2.0D);
   }

   public int getColumnIndex() {
      return this.cell.getFirst().getIndex();
   }

   public int getRowIndex() {
      return this.cell.getSecond().getIndex();
   }

   public double getWidth() {
      return this.width;
   }

   public double getHeight() {
      return this.height;
   }

   // Moves the nodes so that their bounds are centered in the grid cell.
   public void apply() {
      Column column = this.cell.getFirst();
      Row row = this.cell.getSecond();
      Point cellCenter = new Point(column.getPosition() + column.getWidth() / 2.0D, row.getPosition() + row.getHeight() / 2.0D);
      // Shifts by cell center minus stored center. With center x 30 and a column at 100 of width
      // 60, the nodes move right by 100. The center is the one measured at construction, not the
      // nodes' current bounds.
      GraphMover.moveBy(this.nodeStore, this.nodes.cursor(), cellCenter.x - this.center.x, cellCenter.y - this.center.y);
   }
}
