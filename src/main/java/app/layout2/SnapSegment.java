/*
 * An edge of a snap target: orientation 0 horizontal, 1 vertical; side 1 top, 2 bottom, 4 left,
 * 8 right (the dragged item's edge it is compared with); a point on the edge; and the span along
 * the edge that must overlap the dragged item, unbounded unless given.
 */
package app.layout2;

import a.geom.Point;

class SnapSegment {

    private final byte orientation;
    private final byte side;
    private final Point point;
    private final double start;
    private final double end;

    SnapSegment(byte orientation, byte side, Point point, Object owner, double weight) {
        this(orientation, side, point, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, owner, weight);
    }

    SnapSegment(byte orientation, byte side, Point point, double start, double end, Object owner, double weight) {
        this.orientation = orientation;
        this.side = side;
        this.point = point;
        this.start = start;
        this.end = end;
    }

    byte getOrientation() {
        return orientation;
    }

    byte getSide() {
        return side;
    }

    Point getPoint() {
        return point;
    }

    double getStart() {
        return start;
    }

    double getEnd() {
        return end;
    }
}
