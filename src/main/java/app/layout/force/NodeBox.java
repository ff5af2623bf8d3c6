/*
 * Keeps nodes inside a rectangle and centres a finished layout on it. As an offset generator, it
 * treats the rectangle minus a margin of stiffness on every side as a free zone: a node inside
 * gets no force, and a node past it on one axis is pushed back by its overshoot divided by
 * stiffness. A node past it on both axes is handled by pushOut, which rounds the corner with
 * radius stiffness times cornerFactor. As a layout action, it passes every node's bounds its
 * coordinates plus the gap between the box centre and the layout centre.
 */
package app.layout.force;

import a.i.ItemIterator;

public class NodeBox implements OffsetGenerator, LayoutStep {
   private double cornerFactor;
   private double stiffness;
   private double width;
   private double height;
   private double x;
   private double y;
   /**
    * Cached centre; every setter that changes x, y, width or height recomputes it.
    */
   private double centerX;
   private double centerY;

   public void setBounds(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.centerX = this.x + this.width / 2.0D;
      this.centerY = this.y + this.height / 2.0D;
   }

   public double getStiffness() {
      return this.stiffness;
   }

   public void setStiffness(double stiffness) {
      this.stiffness = stiffness;
   }

   public double getCornerFactor() {
      return this.cornerFactor;
   }

   public void setCornerFactor(double cornerFactor) {
      this.cornerFactor = cornerFactor;
   }

   public double getHeight() {
      return this.height;
   }

   public void setHeight(double height) {
      this.height = height;
      this.centerY = this.y + height / 2.0D;
   }

   public double getWidth() {
      return this.width;
   }

   public void setWidth(double width) {
      this.width = width;
      this.centerX = this.x + width / 2.0D;
   }

   public double getX() {
      return this.x;
   }

   public void setX(double x) {
      this.x = x;
      this.centerX = this.x + this.width / 2.0D;
   }

   public double getY() {
      return this.y;
   }

   public void setY(double y) {
      this.y = y;
      this.centerY = this.y + this.height / 2.0D;
   }

   /**
    * Width and height start at 0, so apply returns result untouched until bounds are set.
    */
   public NodeBox() {
      this.cornerFactor = 0.5D;
      this.stiffness = 50.0D;
      this.centerX = this.x + this.width / 2.0D;
      this.centerY = this.y + this.height / 2.0D;
   }

   public NodeBox(double x, double y, double width, double height, double stiffness) {
      this.cornerFactor = 0.5D;
      this.stiffness = 50.0D;
      this.setBounds(x, y, width, height);
      this.stiffness = stiffness;
   }

   public Vector32 apply(LayoutNode node, Simulation iteration, MutablePoint3 result) {
      boolean debug = LayoutSettings.DEBUG;
      // A box of zero or negative size gives no force and leaves result as passed in.
      if (!(this.width <= 0.0D) && !(this.height <= 0.0D)) {
         Vector32 position = node.getPosition();
         // Half size of the free zone: a width of 400 with stiffness 50 gives 150. It goes
         // negative when the box is narrower than twice stiffness.
         double halfInnerWidth = (this.width - 2.0D * this.stiffness) / 2.0D;
         double halfInnerHeight = (this.height - 2.0D * this.stiffness) / 2.0D;
         // dx and dy point from the node to the centre, so a negative dx means the node lies on
         // the positive x side.
         double dx = this.centerX - position.getX();
         double dy = this.centerY - position.getY();
         // outside the inner box at one of the four corners
         if (-dx > halfInnerWidth && -dy > halfInnerHeight) {
            this.pushOut(position.getX() - (this.centerX + halfInnerWidth), position.getY() - (this.centerY + halfInnerHeight), result);
            return result;
         }

         // The other three corners are reflected into the first: offsets are taken as positive
         // overshoots, and the mirrored components are negated after pushOut so the force still
         // points inward.
         if (dx > halfInnerWidth && -dy > halfInnerHeight) {
            this.pushOut(-position.getX() + (this.centerX - halfInnerWidth), position.getY() - (this.centerY + halfInnerHeight), result);
            result.setX(-result.getX());
            return result;
         }

         if (dx > halfInnerWidth && dy > halfInnerHeight) {
            this.pushOut(-position.getX() + (this.centerX - halfInnerWidth), -position.getY() + (this.centerY - halfInnerHeight), result);
            result.setX(-result.getX());
            result.setY(-result.getY());
            return result;
         }

         if (-dx > halfInnerWidth && dy > halfInnerHeight) {
            this.pushOut(position.getX() - (this.centerX + halfInnerWidth), -position.getY() + (this.centerY - halfInnerHeight), result);
            result.setY(-result.getY());
            return result;
         }

         // Only one axis can overshoot from here on, since overshoot on both axes was handled
         // above. Example: width 400, stiffness 50, node 200 right of centre gives (-200 + 150) /
         // 50 = -1 on x.
         horizontal: {
            if (dx > 0.0D) {
               if (dx > halfInnerWidth) {
                  result.setX((dx - halfInnerWidth) / this.stiffness);
                  return result;
               }

               result.setX(0.0D);
               if (!debug) {
                  break horizontal;
               }
            }

            if (-dx > halfInnerWidth) {
               result.setX((dx + halfInnerWidth) / this.stiffness);
               return result;
            }

            result.setX(0.0D);
         }

         if (dy > 0.0D) {
            if (dy > halfInnerHeight) {
               result.setY((dy - halfInnerHeight) / this.stiffness);
               return result;
            }

            result.setY(0.0D);
            if (!debug) {
               return result;
            }
         }

         if (-dy > halfInnerHeight) {
            result.setY((dy + halfInnerHeight) / this.stiffness);
            return result;
         }

         result.setY(0.0D);
         return result;
      } else {
         return result;
      }
   }

   /**
    * offsetX and offsetY are overshoots past the free-zone corner, both positive. If one exceeds
    * the other by at least the corner radius, the force lies along that axis only; within the
    * radius of the corner it points straight back at the corner.
    */
   private void pushOut(double offsetX, double offsetY, MutablePoint3 result) {
      boolean debug = LayoutSettings.DEBUG;
      double forceX = 0.0D;
      double forceY = 0.0D;
      double cornerRadius = this.stiffness * this.cornerFactor;
      if (offsetX - cornerRadius >= offsetY) {
         forceX = -offsetX / this.stiffness;
         if (!debug) {
            result.setX(forceX);
            result.setY(forceY);
            return;
         }
      }

      if (offsetY - cornerRadius >= offsetX) {
         forceY = -offsetY / this.stiffness;
         if (!debug) {
            result.setX(forceX);
            result.setY(forceY);
            return;
         }
      }

      if (offsetX < cornerRadius && offsetY < cornerRadius && Math.sqrt(offsetX * offsetX + offsetY * offsetY) <= cornerRadius) {
         forceX = -offsetX / this.stiffness;
         forceY = -offsetY / this.stiffness;
         if (!debug) {
            result.setX(forceX);
            result.setY(forceY);
            return;
         }
      }

      // project onto the rounded corner along the diagonal
      double diagonal = (offsetX + offsetY) / 2.0D - Math.sqrt(cornerRadius * cornerRadius - (offsetX - offsetY) * (offsetX - offsetY) / 2.0D) * 0.7071067811865476D;
      double scale = (diagonal + cornerRadius) / (this.stiffness * cornerRadius);
      forceX = (diagonal - offsetX) * scale;
      forceY = (diagonal - offsetY) * scale;
      result.setX(forceX);
      result.setY(forceY);
   }

   /**
    * Passes each node's bounds its current x and y plus the centre difference, so a box centred at
    * 500 over a layout centred at 300 adds 200 on x.
    */
   public void apply(Simulation iteration, LayoutData context) {
      boolean debug = LayoutSettings.DEBUG;
      double dx = this.centerX - context.getCenter().getX();
      double dy = this.centerY - context.getCenter().getY();
      ItemIterator items = context.getGraph().items();

      while(items.hasNext()) {
         NodeInfo bounds = context.getNodeInfo(items.current());
         bounds.setX(bounds.getX() + dx);
         bounds.setY(bounds.getY() + dy);
         items.advance();
         if (debug) {
            break;
         }
      }

   }
}
