/*
 * Drives GroupingIterator over a GroupLayout whose hooks are scripted by the test's fields.
 * Children are always x1 to x4, and a new run starts at each item in breaks. layoutItem records
 * the item and, for handsOn, adds it to the group's members. layoutRun records each run and
 * reports the first unfinishedRuns runs as unfinished. The tests check how far advance gets and
 * what stays queued in the group's elements.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

import a.graph.BaseGraph;
import a.graph.Item;

public class GroupingIteratorTest {

    private final BaseGraph graph = new BaseGraph();
    private final Item x1 = graph.createNode();
    private final Item x2 = graph.createNode();
    private final Item x3 = graph.createNode();
    private final Item x4 = graph.createNode();
    private final List laidOut = new ArrayList();
    private final List runs = new ArrayList();
    private Item handsOn;
    /** The number of first runs that stay unfinished. */
    private int unfinishedRuns;
    /**
     * A run begins at each listed item, so the default splits the children into [x1, x2] and [x3,
     * x4].
     */
    private List breaks = Arrays.asList(x3);

    private final GroupLayout layout = new GroupLayout() {
        Collection childrenOf(Object root) {
            return Arrays.asList(x1, x2, x3, x4);
        }

        boolean breaksAt(Item item) {
            return breaks.contains(item);
        }

        boolean layoutItem(LayoutGroup group, Item item) {
            laidOut.add(item);
            if (item == handsOn) {
                // Putting an item into members is what makes advance stop after this item.
                group.members.add(item);
            }
            return true;
        }

        boolean layoutRun(LayoutGroup group, List run) {
            runs.add(new ArrayList(run));
            // The run is copied so each record stays fixed if the iterator changes the list later.
            // Calls up to unfinishedRuns report an unfinished run and every later call finishes.
            return runs.size() > unfinishedRuns;
        }
    };
    private final LayoutGroup group = new LayoutGroup(layout, "root");

    @Test
    public void advanceLaysOutChildrenAndRunsBetweenBreaks() {
        assertTrue(new GroupingIterator(group).advance());
        assertEquals(Arrays.asList(x1, x2, x3, x4), laidOut);
        assertEquals(Arrays.asList(Arrays.asList(x1, x2), Arrays.asList(x3, x4)), runs);
        assertTrue(group.elements.isEmpty());
    }

    @Test
    public void sliceEndsWhenAStepHandsOnMembers() {
        handsOn = x2;
        GroupingIterator it = new GroupingIterator(group);
        assertFalse(it.advance());
        assertEquals(Arrays.asList(x1, x2), laidOut);
        group.members.clear();
        // Once the members are cleared, the same iterator carries on from x3 to the end.
        assertTrue(it.advance());
        assertEquals(Arrays.asList(x1, x2, x3, x4), laidOut);
        assertEquals(2, runs.size());
    }

    @Test
    public void unfinishedRunHoldsBackLaterSteps() {
        unfinishedRuns = 2;
        assertFalse(new GroupingIterator(group).advance());
        assertEquals(Arrays.asList(x1, x2), laidOut);
        // The unfinished first run leaves four elements queued: a RowIterator first and a
        // GroupStep second. Advancing that RowIterator by itself lays out x3.
        assertEquals(4, group.elements.size());
        assertTrue(group.elements.get(1) instanceof GroupStep);
        assertTrue(((RowIterator) group.elements.get(0)).advance());
        assertEquals(x3, laidOut.get(2));
    }

    @Test
    public void aRunThatFinishesAtOnceLeavesAnEarlierUnfinishedOneHoldingBack() {
        breaks = Arrays.asList(x2, x3);
        unfinishedRuns = 1;
        assertFalse(new GroupingIterator(group).advance());
        // [x1] stays unfinished, so x3 and x4 wait although [x2] and [x3, x4] finish
        assertEquals(Arrays.asList(x1), laidOut);
        assertEquals(3, runs.size());
    }
}
