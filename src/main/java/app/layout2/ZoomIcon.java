/*
 * Paints a 16 by 16 zoom icon, a black plus or minus sign on a white square, chosen by zoomIn.
 */
package app.layout2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ZoomIcon implements Icon
{
   private final
   boolean zoomIn;

   private final
   Canvas canvas;

   ZoomIcon(Canvas canvas, boolean zoomIn)
   {
      this.canvas = canvas;
      this.zoomIn = zoomIn;
   }

   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      // Draws on a copy so the colour change does not leak to the caller; the copy is disposed
      // afterwards.
      Graphics g2 = g.create();

      g2.setColor(Color.white);
      g2.fillRect(x + 1, y + 1, 14, 14);
      g2.setColor(Color.black);
      if(zoomIn)
      {
         // Plus sign.
         g2.drawLine(x + 8, y + 4, x + 8, y + 12);
         g2.drawLine(x + 4, y + 8, x + 12, y + 8);
      }
      else
      {
         // Minus sign.
         g2.drawLine(x + 4, y + 8, x + 12, y + 8);
      }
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
