/*
 * A width and a height, such as an item's smallest or largest allowed size.
 */
package app.geom;

public class Extent {

    public double width;
    public double height;

    public Extent(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
