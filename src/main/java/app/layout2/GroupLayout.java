/*
 * What a LayoutGroup's steps ask of the layout: the children of a root in order, where a new run
 * of children starts, and the layout of one child and of one run. The two layout calls return true
 * when they have finished; one that returns false is called again on the step's next advance.
 */
package app.layout2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import a.graph.Item;

abstract class GroupLayout {

    abstract Collection childrenOf(Object root);

    Iterator iterate(Collection children) {
        return children.iterator();
    }

    abstract boolean breaksAt(Item item);

    abstract boolean layoutItem(LayoutGroup group, Item item);

    abstract boolean layoutRun(LayoutGroup group, List run);
}
