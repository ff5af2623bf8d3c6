/*
 * Moves a set of items, and the edges that run between them, from the scope graph into a group
 * graph, then hands what could not be moved to a LayoutPass. Each item or edge is mapped to its
 * counterpart in the group through LayoutContext. Detached counterparts are reinserted, and the
 * rest become survivors. createChild also builds an ElementRemover for the group and passes its
 * items to the pass, while unlink passes none.
 */
package app.layout2;

import a.graph.BaseGraph;
import a.graph.Edge;
import a.graph.EdgeCursor;
import a.graph.EdgeList;
import a.graph.Item;
import a.graph.ItemCursor;
import a.graph.ItemList;
import a.layout.LayoutParameters;
import app.layout.force.LayoutSettings;

import java.util.HashSet;
import java.util.Set;

final class ElementRemover extends RemovalBase {

    private final LayoutContext context;

    ElementRemover(LayoutContext context, BaseGraph scope) {
        super(scope);
        this.context = context;
    }

    ElementRemover(LayoutContext context, BaseGraph scope, ItemList elements) {
        super(scope, elements);
        this.context = context;
    }

    public void unlink(BaseGraph group) {
        removeElements(group, null);
    }

    public Remover createChild(BaseGraph group) {
        ElementRemover child = new ElementRemover(context, group);
        removeElements(group, child);
        return child;
    }

    /**
     * Items are handled before edges so that reinserted endpoints are already in the group when
     * each edge's endpoints are checked.
     */
    private void removeElements(BaseGraph group, ElementRemover child) {
        Set removedItems = new HashSet();
        ItemList survivors = new a.i.k();
        ItemCursor items = this.items.cursor();
        while (items.ok()) {
            Item item = items.item();
            removedItems.add(item);
            Item parentItem = LayoutContext.mapItem(context, scope, item, group);
            // An item with no counterpart, or whose counterpart sits in another graph, is kept for
            // the layout pass; one already in the group is neither reinserted nor kept.
            if (parentItem != null) {
                // a counterpart without a graph is put back into the group
                if (parentItem.getGraph() == null) {
                    group.reinsertItem(parentItem);
                } else if (parentItem.getGraph() != group) {
                    survivors.add(item);
                }
            } else {
                survivors.add(item);
            }
            items.next();
        }
        Set removedEdges = new HashSet();
        EdgeList survivingEdges = new a.i.j();
        ItemCursor itemIter = this.items.cursor();
        while (itemIter.ok()) {
            EdgeCursor edges = itemIter.item().edges();
            while (edges.ok()) {
                Edge edge = edges.edge();
                // only edges between removed items, each handled once
                if (!removedEdges.contains(edge) && removedItems.contains(edge.opposite(itemIter.item()))) {
                    removedEdges.add(edge);
                    Edge parentEdge = LayoutContext.mapEdge(context, scope, edge, group);
                    if (parentEdge != null) {
                        if (parentEdge.getGraph() == null) {
                            Item source = parentEdge.source();
                            Item target = parentEdge.target();
                            // A detached edge goes back only when both endpoints are in the group,
                            // so reinsertEdge never joins nodes outside it; other such edges
                            // survive instead.
                            if (source != null && source.getGraph() == group && target != null && target.getGraph() == group) {
                                group.reinsertEdge(parentEdge);
                            } else {
                                survivingEdges.add(edge);
                            }
                        } else if (parentEdge.getGraph() != group) {
                            survivingEdges.add(edge);
                        }
                    } else {
                        survivingEdges.add(edge);
                    }
                }
                edges.next();
            }
            itemIter.next();
        }
        LayoutParameters params = LayoutContext.getParameters(context, group);
        LayoutSettings settings = LayoutContext.getSettings(context, group);
        // Parameters and settings come from the group, not the scope, and the last argument is
        // always null here.
        new LayoutPass(context, params, settings).run(scope, survivors.cursor(), survivingEdges.cursor(), group, child != null ? child.items : null, null);
    }
}
