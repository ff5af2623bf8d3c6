/*
 * A graph whose items have bounds on the sheet, with the listeners registered on it.
 */
package app.layout2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import a.graph.BaseGraph;
import a.graph.Item;

public class Diagram extends BaseGraph {

    /**
     * Bounds per item; getGeometry gives null for an item never set, and setGeometry replaces any
     * earlier bounds.
     */
    private final Map geometry = new HashMap();
    /**
     * Listeners are only stored here; being a List, it keeps one listener added twice as two
     * entries.
     */
    private final List graphListeners = new ArrayList();

    public int getItemCount() {
        return nodeCount();
    }

    /**
     * Walks the nodes of the base graph, the same set that getItemCount counts.
     */
    Iterator items() {
        return nodeIterator();
    }

    public ItemGeometry getGeometry(Item item) {
        return (ItemGeometry) geometry.get(item);
    }

    public void setGeometry(Item item, ItemGeometry bounds) {
        geometry.put(item, bounds);
    }

    public void addGraphListener(GraphListener listener) {
        graphListeners.add(listener);
    }
}
