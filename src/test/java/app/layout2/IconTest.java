/*
 * Paints ArrowIcon and ZoomIcon into small images and checks their size and where they put ink.
 * For arrows, only the tip zone that matches the direction may be inked. For zoom, the plus has
 * both bars and the minus only the horizontal one.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import org.junit.Test;

public class IconTest {

    private static BufferedImage paint(Icon icon) {
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // Painting at (2, 2) lets helpers add 2 to turn icon coordinates into image coordinates.
        icon.paintIcon(null, g, 2, 2);
        g.dispose();
        assertEquals(16, icon.getIconWidth());
        assertEquals(16, icon.getIconHeight());
        return img;
    }

    private static boolean black(BufferedImage img, int x, int y) {
        // Masks off the alpha byte so that only a pure black pixel counts.
        return (img.getRGB(x + 2, y + 2) & 0xffffff) == 0;
    }

    /** True when some pixel of the icon-space zone [x0,x1]x[y0,y1] is at least partly painted. */
    private static boolean inked(BufferedImage img, int[] zone) {
        for (int x = zone[0]; x <= zone[1]; x++) {
            for (int y = zone[2]; y <= zone[3]; y++) {
                // The red channel below 200 counts as ink. This only works because the icon paints
                // its own white background; the image starts black, so without that every pixel
                // would count.
                if ((img.getRGB(x + 2, y + 2) >> 16 & 0xff) < 200) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void arrowPointsByDirection() {
        // Direction d is expected to reach only tip zone d, so both arrays must stay in the same
        // order.
        byte[] dirs = {2, 4, 8, 0};
        // the zone around each tip: bottom, right, left, top; only the matching arrow reaches it
        int[][] tips = {{6, 10, 12, 14}, {12, 14, 6, 10}, {1, 3, 6, 10}, {6, 10, 1, 3}};
        for (int d = 0; d < dirs.length; d++) {
            BufferedImage img = paint(new ArrowIcon(null, dirs[d]));
            // Icon point (1, 1) must be white, which shows the icon filled its background.
            assertEquals(Color.white.getRGB(), img.getRGB(3, 3));
            for (int t = 0; t < tips.length; t++) {
                assertEquals("dir " + dirs[d] + " tip " + t, d == t, inked(img, tips[t]));
            }
        }
    }

    @Test
    public void zoomDrawsPlusOrMinus() {
        BufferedImage plus = paint(new ZoomIcon(null, true));
        BufferedImage minus = paint(new ZoomIcon(null, false));
        // (8, 5) lies on the vertical bar and (5, 8) on the horizontal one.
        assertEquals(true, black(plus, 8, 5) && black(plus, 5, 8));
        assertEquals(false, black(minus, 8, 5));
        assertEquals(true, black(minus, 5, 8));
    }
}
