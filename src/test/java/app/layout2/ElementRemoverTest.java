/*
 * Tests how an ElementRemover reconnects the items a, b and c of a scope graph to a group graph
 * through the context's links. Each test builds the same setup with remover(): a, b and ab already
 * have counterparts, and a2 has been taken out of the group. The assertions then follow mapItem
 * and mapEdge to see which counterparts are taken back and which are created anew.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import a.graph.BaseGraph;
import a.graph.Edge;
import a.graph.Item;
import a.graph.ItemList;
import a.i.J;
import a.i.k;

public class ElementRemoverTest {

    private final LayoutContext context = new LayoutContext();
    private final BaseGraph scope = new BaseGraph();
    private final BaseGraph group = new BaseGraph();
    private final J a = scope.createNode();
    private final J b = scope.createNode();
    private final J c = scope.createNode();
    private final J outside = scope.createNode();
    private final Edge ab = scope.createEdge(a, b);
    private final Edge bc = scope.createEdge(b, c);
    private final Edge cOut = scope.createEdge(c, outside);
    private final J a2 = group.createNode();
    private final J b2 = group.createNode();
    private final Edge ab2 = group.createEdge(a2, b2);

    /**
     * a, b and ab get counterparts while c gets none, and outside is not an item. Removing a2
     * afterwards leaves a2 and its edge ab2 detached from the group.
     */
    private ElementRemover remover() {
        ItemList items = new k();
        items.add(a);
        items.add(b);
        items.add(c);
        context.link(group, a, a2);
        context.link(group, b, b2);
        context.link(group, ab, ab2);
        group.removeNode(a2);
        return new ElementRemover(context, scope, items);
    }

    /**
     * Follows the context's link for item from scope into group.
     */
    private Item counterpart(Item item) {
        return LayoutContext.mapItem(context, scope, item, group);
    }

    @Test
    public void unlinkReinsertsCounterpartsAndRecreatesTheRest() {
        // a2 and ab2 come back and b keeps b2. c gets a new node, and bc gets a new edge from b2
        // to it. cOut gets nothing because outside is not an item, so the group holds exactly a2,
        // b2 and c's new node.
        remover().unlink(group);
        assertSame(group, a2.getGraph());
        assertSame(group, ab2.getGraph());
        assertSame(b2, counterpart(b));
        Item c2 = counterpart(c);
        assertSame(group, c2.getGraph());
        Edge bc2 = LayoutContext.mapEdge(context, scope, bc, group);
        assertSame(b2, bc2.source());
        assertSame(c2, bc2.target());
        assertNull(LayoutContext.mapEdge(context, scope, cOut, group));
        assertEquals(3, group.nodeCount());
    }

    @Test
    public void childRemoverTakesTheNewCounterparts() {
        ElementRemover child = (ElementRemover) remover().createChild(group);
        assertSame(group, child.scope);
        // The child works in group and takes only the counterpart that unlink created, which is
        // the one for c.
        assertEquals(1, ((k) child.items).size());
        assertSame(counterpart(c), ((k) child.items).get(0));
    }

    @Test
    public void counterpartsOutsideTheGroupAreNotTakenBack() {
        BaseGraph other = new BaseGraph();
        Item bElsewhere = other.createNode();
        ElementRemover remover = remover();
        // b's link now points into another graph, so that node must stay where it is rather than
        // be taken into group.
        context.link(group, b, bElsewhere);
        // b2 leaves the group, so the detached edge a2-b2 cannot come back and ab gets a new one
        group.removeNode(b2);
        remover.unlink(group);
        assertSame(other, bElsewhere.getGraph());
        Item b3 = counterpart(b);
        assertNotSame(bElsewhere, b3);
        assertSame(group, b3.getGraph());
        assertNull(ab2.getGraph());
        Edge ab3 = LayoutContext.mapEdge(context, scope, ab, group);
        assertNotNull(ab3);
        assertSame(b3, ab3.target());
    }
}
