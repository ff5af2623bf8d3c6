/*
 * Base of the snappers: the host view, the origin a drag is measured from and the snap distance
 * in screen units. layout code calls prepare once its state is set, and snap code calls validate
 * before reading it, which also drops the last snap's handles. chooseBest takes, on each axis, the
 * candidate of highest weight, and keeps the SnapHandle of each chosen one for painting.
 */
package app.layout2;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import a.geom.Point;

public abstract class BaseLayout {

    private Host host;
    private Point origin;
    private boolean prepared;
    private final List handles = new ArrayList();
    protected double snapDistance = 8;

    protected BaseLayout(Host host) {
        this.host = host;
    }

    public void reset() {
        origin = null;
        prepared = false;
    }

    public Host getHost() {
        return host;
    }

    protected void setOrigin(Point origin) {
        this.origin = origin;
    }

    protected Point getOrigin() {
        return origin;
    }

    public double getSnapDistance() {
        return snapDistance;
    }

    protected void prepare() {
        prepared = true;
    }

    protected void validate() {
        if (!prepared) {
            throw new IllegalStateException("layout must run before snap");
        }
        handles.clear();
    }

    /**
     * The SnapHandles of the candidates the last snap chose, empty when it snapped to none.
     */
    List getHandles() {
        return handles;
    }

    /**
     * Adds to out, in diagram order, every item of the host's diagram that is not in dragged.
     */
    protected void addOtherItems(Collection dragged, List out) {
        Set skip = new HashSet(dragged);
        for (Iterator it = host.getDiagram().items(); it.hasNext(); ) {
            Object item = it.next();
            if (!skip.contains(item)) {
                out.add(item);
            }
        }
    }

    protected boolean isSnapTarget(ItemGeometry geometry) {
        return geometry != null;
    }

    protected void drawLine(Graphics2D g2, double x1, double y1, double x2, double y2) {
        g2.draw(new Line2D.Double(x1, y1, x2, y2));
    }

    /**
     * Vertical candidates give the x coordinate and the others the y coordinate; an axis without
     * candidates keeps the source's value, and source itself comes back when there are none.
     */
    protected Point chooseBest(List snaps, Point source) {
        SnapResult bestX = null;
        SnapResult bestY = null;
        for (Iterator it = snaps.iterator(); it.hasNext(); ) {
            SnapResult snap = (SnapResult) it.next();
            if (snap.isVertical()) {
                if (bestX == null || snap.getWeight() > bestX.getWeight()) {
                    bestX = snap;
                }
            } else if (bestY == null || snap.getWeight() > bestY.getWeight()) {
                bestY = snap;
            }
        }
        keepHandle(bestX);
        keepHandle(bestY);
        if (bestX == null && bestY == null) {
            return source;
        }
        return new Point(bestX != null ? bestX.getPosition() : source.x, bestY != null ? bestY.getPosition() : source.y);
    }

    private void keepHandle(SnapResult snap) {
        if (snap != null && snap.getTarget() instanceof SnapHandle) {
            handles.add(snap.getTarget());
        }
    }
}
