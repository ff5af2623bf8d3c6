/*
 * Tests GuideSnapper against a live Diagram whose Host supplies that diagram and an adjustable
 * scale. drag lays out one dragged 50 by 40 item at an origin and then snaps a source point by a
 * handle side. The results show which size or edge guide of the other items wins, how minimum
 * size, anchor mode, association and scale change that, and what guide markers and handles are
 * drawn.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import a.graph.Item;
import app.geom.Extent;
import a.geom.Point;

public class GuideSnapperTest {

    private final Diagram diagram = new Diagram();
    private double scale = 1;
    /**
     * The snapper reads the scale through the host on each call, so changing the field between
     * drags takes effect.
     */
    private final GuideSnapper snapper = new GuideSnapper(new Host() {
        public Diagram getDiagram() {
            return diagram;
        }

        public double getScale() {
            return scale;
        }
    });
    private ItemRange draggedRange;
    private Item dragged;

    private Item item(double x, double y, double w, double h, ItemRange range) {
        Item item = diagram.createNode();
        diagram.setGeometry(item, new ItemGeometry(x, y, w, h, range));
        return item;
    }

    /** Lays out a dragged item (0,0,50,40) with origin (ox, oy), then snaps source by handle side. */
    private Point drag(double ox, double oy, Point source, int side, boolean anchors, boolean associate) {
        if (dragged == null) {
            // The dragged item is created once with the range that draggedRange holds at that
            // moment, so a test must set draggedRange before its first drag.
            dragged = item(0, 0, 50, 40, draggedRange);
        }
        // The bounds passed to layout always match the item's own 50 by 40 geometry.
        Map bounds = Collections.singletonMap(dragged, new Rectangle2D.Double(0, 0, 50, 40));
        snapper.layout(new Point(ox, oy), Collections.singleton(dragged), bounds);
        return snapper.snap(source, (byte) side, anchors, associate);
    }

    private static void assertPoint(double x, double y, Point p) {
        assertEquals(x, p.x, 1e-9);
        assertEquals(y, p.y, 1e-9);
    }

    @Test
    public void cornerSnapsToWidthAndHeightOfAnotherItem() {
        item(300, 300, 60, 30, null);
        // width 57 -> 60 and height 33 -> 30
        assertPoint(60, 30, drag(50, 40, new Point(57, 33), 5, false, false));
    }

    @Test
    public void minSizeTurnsOffItsAxisOnly() {
        item(300, 300, 60, 30, null);
        draggedRange = new ItemRange(new Extent(55, 0), null);
        // With a minimum width of 55 set, x stays at 57 while y still snaps to 30.
        assertPoint(57, 30, drag(50, 40, new Point(57, 33), 5, false, false));
    }

    @Test
    public void anchorModeLeavesCornersButSnapsSides() {
        item(300, 300, 60, 30, null);
        Point source = new Point(57, 33);
        // With anchors on, side 5 returns the very same source object, while side 7 still snaps 57
        // to the width 60.
        assertSame(source, drag(50, 40, source, 5, true, false));
        assertPoint(60, 20, drag(50, 20, new Point(57, 20), 7, true, false));
    }

    @Test
    public void associateHalvesTheHandleMove() {
        item(300, 300, 60, 30, null);
        // left -4, width 58: the guide 2 wider moves the handle 1
        assertPoint(55, 20, drag(50, 20, new Point(54, 20), 7, false, true));
    }

    @Test
    public void closerGuideWinsAndTiesGoLow() {
        item(300, 300, 55, 10, null);
        Item low = item(300, 400, 48, 10, null);
        // 52 lies 3 from 55 and 4 from 48, so 55 wins.
        assertPoint(55, 20, drag(50, 20, new Point(52, 20), 7, false, false));
        diagram.setGeometry(low, new ItemGeometry(300, 400, 49, 10, null));
        // With 49, both guides lie 3 away and the lower one is taken.
        assertPoint(49, 20, drag(50, 20, new Point(52, 20), 7, false, false));
    }

    @Test
    public void edgeAbutsOnlyANeighbourWhoseSpanOverlaps() {
        Item next = item(100, 100, 30, 80, null);
        // At y 100 the neighbour's span does not overlap the dragged item's, so 96 stays. Moved to
        // y 20 it overlaps, and the edge snaps to its left side at 100.
        assertPoint(96, 20, drag(50, 20, new Point(96, 20), 7, false, false));
        diagram.setGeometry(next, new ItemGeometry(100, 20, 30, 80, null));
        assertPoint(100, 20, drag(50, 20, new Point(96, 20), 7, false, false));
    }

    @Test
    public void rangeIsSnapDistanceOverScale() {
        item(101, 0, 30, 80, null);
        // 96 lies 5 from the edge at 101. It snaps at scale 1 but not at scale 2, where the range
        // is halved.
        assertPoint(101, 20, drag(50, 20, new Point(96, 20), 7, false, false));
        scale = 2;
        assertPoint(96, 20, drag(50, 20, new Point(96, 20), 7, false, false));
    }

    @Test
    public void nearestEdgeWinsAndSourceComesBackWithoutCandidates() {
        item(100, 0, 30, 80, null);
        // right edge at 97, lined up with the dragged right edge 1 away
        item(67, 200, 30, 80, null);
        assertPoint(97, 20, drag(50, 20, new Point(96, 20), 7, false, false));
        Point source = new Point(80, 20);
        // 80 is near no edge or size, so the source object itself comes back.
        assertSame(source, drag(50, 20, source, 7, false, false));
    }

    @Test
    public void guideMarkerIsDrawnInsideItsBounds() {
        Item item = item(10, 20, 30, 40, null);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        GuideSnapper.drawGuideFor(snapper, g, diagram, item, true);
        GuideSnapper.drawGuideFor(snapper, g, diagram, item, false);
        g.dispose();
        // -1 is opaque white. At (25, 17) the black start colour of the image remains, so the
        // marker leaves that pixel unpainted.
        assertEquals(-1, img.getRGB(25, 15));
        assertEquals(-1, img.getRGB(5, 40));
        assertEquals(0xff000000, img.getRGB(25, 17));
        // Each bounds value starts 15 before the item on one axis: y 5 is 20 - 15 and x -5 is 10 -
        // 15, while the other axis keeps the item's x and width 30 or its y and height 40.
        assertEquals(new Rectangle2D.Double(10, 5, 30, 25), GuideSnapper.guideBoundsFor(snapper, diagram, item, true));
        assertEquals(new Rectangle2D.Double(-5, 20, 25, 40), GuideSnapper.guideBoundsFor(snapper, diagram, item, false));
    }

    @Test
    public void snapKeepsTheChosenGuidesHandle() {
        Item item = item(300, 300, 60, 30, null);
        drag(50, 20, new Point(57, 20), 7, false, false);
        assertEquals(1, snapper.getHandles().size());
        SnapHandle handle = (SnapHandle) snapper.getHandles().get(0);
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        handle.paint(g);
        g.dispose();
        // The handle paints just above the item, whose top is at 300, and its bounds cover the
        // guide bounds of that item.
        assertEquals(-1, img.getRGB(330, 295));
        assertTrue(handle.getBounds().contains(GuideSnapper.guideBoundsFor(snapper, diagram, item, true)));
        drag(50, 20, new Point(80, 20), 7, false, false);
        // A snap that finds no guide clears the previous handle.
        assertTrue(snapper.getHandles().isEmpty());
    }
}
