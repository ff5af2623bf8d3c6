/*
 * Checks that GraphVisitor registers its listener both on a plain BaseGraph and on a Diagram:
 * creating one node in each must produce exactly two events.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import a.graph.BaseGraph;
import a.i.A;

public class GraphVisitorTest {

    /** Implements Graph alone, as GraphVisitor asks. */
    static class Listener implements Graph {
        /**
         * Counts every event received, so the test can compare a single number.
         */
        int events;

        public void onGraphEvent(A e) {
            events++;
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
        diagram.createNode();
        assertEquals(2, listener.events);
    }
}
