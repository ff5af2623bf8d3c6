/*
 * The bounds of one item in sheet coordinates, with its hand-set size range (null when none).
 */
package app.layout2;

/**
 * All values are fixed at construction, so changed bounds need a new instance passed to
 * Diagram.setGeometry.
 */
public class ItemGeometry {

    private final double x;
    private final double y;
    private final double width;
    private final double height;
    private final ItemRange range;

    public ItemGeometry(double x, double y, double width, double height, ItemRange range) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.range = range;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * The centre is measured from the left edge: x 10 and width 40 give 30.
     */
    public double getCenterX() {
        return x + width / 2;
    }

    /**
     * Likewise, y 20 and height 30 give 35.
     */
    public double getCenterY() {
        return y + height / 2;
    }

    /**
     * Null when the item has no hand-set size range, so callers must check before reading its
     * limits.
     */
    public ItemRange getRange() {
        return range;
    }
}
