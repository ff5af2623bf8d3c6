/*
 * Feedback for a width or height match: marks the matched guide's items and the dragged item
 * with the snapper's guide line, above them for a width and left of them for a height.
 */
package app.layout2;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import a.graph.Item;

class SnapHandle {

    private final GuideSnapper snapper;
    private final GuideEntry entry;
    private final boolean vertical;
    private final Item item;

    SnapHandle(GuideSnapper snapper, GuideEntry entry, boolean vertical, Item item) {
        this.snapper = snapper;
        this.entry = entry;
        this.vertical = vertical;
        this.item = item;
    }

    private List marked() {
        List items = new ArrayList(entry.items);
        items.add(item);
        return items;
    }

    void paint(Graphics2D g2) {
        Diagram diagram = snapper.getHost().getDiagram();
        for (Iterator it = marked().iterator(); it.hasNext(); ) {
            GuideSnapper.drawGuideFor(snapper, g2, diagram, (Item) it.next(), vertical);
        }
    }

    Rectangle2D getBounds() {
        Diagram diagram = snapper.getHost().getDiagram();
        Rectangle2D bounds = null;
        for (Iterator it = marked().iterator(); it.hasNext(); ) {
            Rectangle2D r = GuideSnapper.guideBoundsFor(snapper, diagram, (Item) it.next(), vertical);
            if (bounds == null) {
                bounds = r;
            } else {
                bounds.add(r);
            }
        }
        return bounds;
    }
}
