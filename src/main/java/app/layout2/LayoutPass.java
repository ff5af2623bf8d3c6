/*
 * Gives the group graph the items and edges that had no counterpart there to take back: each
 * surviving item gets a new counterpart in the group (also added to the child's item list when one
 * is given), and each surviving edge gets one between the counterparts of its ends when both are
 * in the group; edges whose ends are not are left out.
 */
package app.layout2;

import a.graph.BaseGraph;
import a.graph.Edge;
import a.graph.EdgeCursor;
import a.graph.Item;
import a.graph.ItemCursor;
import a.graph.ItemList;
import a.i.J;
import a.layout.LayoutParameters;
import app.layout.force.LayoutSettings;

final class LayoutPass {

    private final LayoutContext context;
    final LayoutParameters parameters;
    final LayoutSettings settings;

    LayoutPass(LayoutContext context, LayoutParameters parameters, LayoutSettings settings) {
        this.context = context;
        this.parameters = parameters;
        this.settings = settings;
    }

    void run(BaseGraph scope, ItemCursor items, EdgeCursor edges, BaseGraph group, ItemList childItems, Object unused) {
        for (; items.ok(); items.next()) {
            Item copy = group.createNode();
            context.link(group, items.item(), copy);
            if (childItems != null) {
                childItems.add(copy);
            }
        }
        for (; edges.ok(); edges.next()) {
            Edge edge = edges.edge();
            Item source = LayoutContext.mapItem(context, scope, edge.source(), group);
            Item target = LayoutContext.mapItem(context, scope, edge.target(), group);
            if (source != null && source.getGraph() == group && target != null && target.getGraph() == group) {
                context.link(group, edge, group.createEdge((J) source, (J) target));
            }
        }
    }
}
