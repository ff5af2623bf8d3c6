/*
 * Size limits set by hand on an item; either may be null.
 */
package app.layout2;

import app.geom.Extent;

public class ItemRange {

    private final Extent minSize;
    private final Extent maxSize;

    public ItemRange(Extent minSize, Extent maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public Extent getMinSize() {
        return minSize;
    }

    public Extent getMaxSize() {
        return maxSize;
    }
}
