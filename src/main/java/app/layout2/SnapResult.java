/*
 * One snap candidate: its weight, what it snaps to (a SnapSegment or a SnapHandle), the axis
 * (vertical: the x coordinate) and the handle position it asks for.
 */
package app.layout2;

class SnapResult {

    static final SnapResult NONE = new SnapResult(0, null, false, 0);

    private final double weight;
    private final Object target;
    private final boolean vertical;
    private final double position;

    private SnapResult(double weight, Object target, boolean vertical, double position) {
        this.weight = weight;
        this.target = target;
        this.vertical = vertical;
        this.position = position;
    }

    static SnapResult create(double weight, Object target, boolean vertical, double position) {
        return new SnapResult(weight, target, vertical, position);
    }

    double getWeight() {
        return weight;
    }

    Object getTarget() {
        return target;
    }

    boolean isVertical() {
        return vertical;
    }

    double getPosition() {
        return position;
    }
}
