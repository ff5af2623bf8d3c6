package app.layout2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import a.graph.BaseGraph;
import a.graph.Item;
import a.i.A;

public class GraphVisitorTest {

    static class Listener implements Graph, GraphListener {
        final List changed = new ArrayList();
        int events;

        public void onGraphEvent(A e) {
            events++;
        }

        public void geometryChanged(Diagram diagram, Item item) {
            changed.add(item);
        }
    }

    @Test
    public void visitRegistersOnRootsAndOnDiagrams() {
        Listener listener = new Listener();
        BaseGraph plain = new BaseGraph();
        Diagram diagram = new Diagram();
        GraphVisitor visitor = new GraphVisitor(listener);
        visitor.visit(plain);
        visitor.visit(diagram);
        plain.createNode();
        Item item = diagram.createNode();
        assertEquals(2, listener.events);
        diagram.setGeometry(item, new ItemGeometry(0, 0, 1, 1, null));
        assertEquals(1, listener.changed.size());
    }

    @Test
    public void visitTakesAnyGraphOnADiagram() {
        new GraphVisitor(new Graph() {
            public void onGraphEvent(A e) {
            }

            public void geometryChanged(Diagram diagram, Item item) {
            }
        }).visit(new Diagram());
    }
}
