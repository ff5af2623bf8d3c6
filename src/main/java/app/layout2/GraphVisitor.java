/*
 * Registers the given listener on each visited root, and also as a graph listener when
 * the root is a Diagram.
 */
package app.layout2;

import a.graph.BaseGraph;

class GraphVisitor implements GraphVisitorBase {

    GraphVisitor(Graph listener) {
        this.listener = listener;
    }

    public void visit(BaseGraph root) {
        root.addListener(listener);
        if (root instanceof Diagram) {
            ((Diagram) root).addGraphListener(listener);
        }
    }

    private final Graph listener;
}
