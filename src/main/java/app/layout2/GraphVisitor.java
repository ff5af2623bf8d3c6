/*
 * Registers the given graph as a listener on each visited root, and also as a graph listener when
 * the root is a Diagram.
 */
package app.layout2;

import a.graph.BaseGraph;

class GraphVisitor implements GraphVisitorBase {

    GraphVisitor(Graph graph) {
        this.graph = graph;
    }

    public void visit(BaseGraph root) {
        root.addListener(graph);
        if (root instanceof Diagram) {
            ((Diagram) root).addGraphListener((GraphListener)graph);
        }
    }

    private final Graph graph;
}
