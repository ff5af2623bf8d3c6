/*
 * Told when a Diagram item's bounds change.
 */
package app.layout2;

import a.graph.Item;

public interface GraphListener {

    void geometryChanged(Diagram diagram, Item item);
}
