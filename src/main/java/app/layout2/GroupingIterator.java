/*
 * Walks the children of the group's root one at a time, adding a LayoutStep per child to
 * group.elements. It also gathers children into runs that split wherever the layout breaks at an
 * item, and each closed run becomes a GroupStep. A step that finishes in its own advance call is
 * removed from elements again, while unfinished steps stay there. advance works in slices,
 * stopping once group.members is non-empty.
 */
package app.layout2;

import a.graph.Item;

import java.util.ArrayList;
import java.util.Iterator;

final class GroupingIterator implements RowIterator {

    private final Iterator source;
    private final LayoutGroup group;
    private ArrayList pending;

    GroupingIterator(LayoutGroup group) {
        this.group = group;
        this.source = group.layout.iterate(group.layout.childrenOf(group.root));
        this.pending = new ArrayList();
    }

    /**
     * Returns true only when the source is exhausted and no GroupStep added in this call is still
     * unfinished.
     */
    public boolean advance() {
        boolean runUnfinished = false;
        while (source.hasNext() && group.members.isEmpty()) {
            Item item = (Item) source.next();
            LayoutStep step = new LayoutStep(group, item);
            int stepIdx = group.elements.size();
            group.elements.add(step);
            // A break closes the run before the breaking item, which then starts the next run; an
            // empty run never becomes a GroupStep.
            if (group.layout.breaksAt(item) && !pending.isEmpty()) {
                GroupStep gs = new GroupStep(group, pending);
                int gsIdx = group.elements.size();
                group.elements.add(gs);
                if (gs.advance()) {
                    group.elements.remove(gsIdx);
                } else {
                    runUnfinished = true;
                }
                // A fresh list rather than clear(), because the GroupStep just built holds the old
                // one.
                this.pending = new ArrayList();
            }
            pending.add(item);
            // While a GroupStep from this call is unfinished, later LayoutSteps are added but not
            // advanced.
            if (runUnfinished || !step.advance()) continue;
            group.elements.remove(stepIdx);
        }
        boolean done = !source.hasNext();
        // The last run has no break after it, so it is closed once the source runs dry.
        if (done && !pending.isEmpty()) {
            GroupStep gs = new GroupStep(group, pending);
            int gsIdx = group.elements.size();
            group.elements.add(gs);
            if (gs.advance()) {
                group.elements.remove(gsIdx);
            } else {
                runUnfinished = true;
            }
            this.pending = new ArrayList();
        }
        return done && !runUnfinished;
    }
}
