/*
 * Lays out one run of a group's children, the run lying between two layout breaks.
 */
package app.layout2;

import java.util.List;

final class GroupStep implements RowIterator {

    private final LayoutGroup group;
    private final List run;

    GroupStep(LayoutGroup group, List run) {
        this.group = group;
        this.run = run;
    }

    public boolean advance() {
        return group.layout.layoutRun(group, run);
    }
}
