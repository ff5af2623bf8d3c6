/*
 * Paints a 16 by 16 icon: a white square holding a black filled triangle that points up, down,
 * left or right.
 */
package app.layout2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

class ArrowIcon implements Icon
{
   /**
    * Direction code: 2 down, 4 right, 8 left, any other value up.
    */
   private final
   byte direction;

   private final
   Canvas canvas;

   ArrowIcon(Canvas canvas, byte direction)
   {
      this.canvas = canvas;
      this.direction = direction;
   }

   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      // Works on a copy of the Graphics so the colour and antialiasing changes do not carry over
      // to the caller; the copy is disposed at the end.
      Graphics g2 = g.create();

      g2.setColor(Color.white);
      // The white square is inset one pixel from each side of the 16 pixel cell.
      g2.fillRect(x + 1, y + 1, 14, 14);
      g2.setColor(Color.black);
      ((Graphics2D)g2).setRenderingHint(
         RenderingHints.KEY_ANTIALIASING,
         RenderingHints.VALUE_ANTIALIAS_ON);
      // Triangle corners are offsets from the icon's top-left corner and stay inside the 16 pixel
      // box.
      Polygon poly = new Polygon();
      switch(direction)
      {
         case 2:
            // Pointing down.
            poly.addPoint(x + 4, y + 4);
            poly.addPoint(x + 12, y + 4);
            poly.addPoint(x + 8, y + 14);
            break;
         case 4:
            // Pointing right.
            poly.addPoint(x + 4, y + 4);
            poly.addPoint(x + 4, y + 12);
            poly.addPoint(x + 14, y + 8);
            break;
         case 8:
            // Pointing left.
            poly.addPoint(x + 12, y + 4);
            poly.addPoint(x + 12, y + 12);
            poly.addPoint(x + 2, y + 8);
            break;
         default:
            // Pointing up.
            poly.addPoint(x + 4, y + 12);
            poly.addPoint(x + 12, y + 12);
            poly.addPoint(x + 8, y + 2);
            break;
      }
      g2.fillPolygon(poly);
      g2.dispose();
   }

   public int getIconWidth()
   {
      return 16;
   }

   public int getIconHeight()
   {
      return 16;
   }
}
