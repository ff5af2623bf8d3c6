/*
 * Callback that draws an item's geometry onto a Java2D graphics context.
 */
package app.layout2;

import java.awt.Graphics2D;

public interface Painter {

    void paint(ItemGeometry geometry, Graphics2D graphics);
}
