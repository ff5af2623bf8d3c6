/*
 * Applied to each root graph of a hierarchy.
 */
package app.layout2;

import a.graph.BaseGraph;

interface GraphVisitorBase {

    void visit(BaseGraph root);
}
