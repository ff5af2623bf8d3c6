/*
 * Lays out one child of a group; not the force layout's step.
 */
package app.layout2;

import a.graph.Item;

final class LayoutStep implements RowIterator {

    private final LayoutGroup group;
    private final Item item;

    LayoutStep(LayoutGroup group, Item item) {
        this.group = group;
        this.item = item;
    }

    public boolean advance() {
        return group.layout.layoutItem(group, item);
    }
}
