/*
 * Bookkeeping for moving elements between the graphs of a hierarchy: the counterpart each item or
 * edge has in a group graph, and the layout parameters and settings of each group. Not the force
 * layout's LayoutContext.
 */
package app.layout2;

import java.util.HashMap;
import java.util.Map;

import a.graph.BaseGraph;
import a.graph.Edge;
import a.graph.Item;
import a.layout.LayoutParameters;
import app.layout.force.LayoutSettings;

final class LayoutContext {

    private final Map counterparts = new HashMap();
    private final Map parameters = new HashMap();
    private final Map settings = new HashMap();

    void link(BaseGraph group, Object element, Object counterpart) {
        Map map = (Map) counterparts.get(group);
        if (map == null) {
            counterparts.put(group, map = new HashMap());
        }
        map.put(element, counterpart);
    }

    void configure(BaseGraph group, LayoutParameters params, LayoutSettings groupSettings) {
        parameters.put(group, params);
        settings.put(group, groupSettings);
    }

    private Object counterpart(Object element, BaseGraph group) {
        Map map = (Map) counterparts.get(group);
        return map == null ? null : map.get(element);
    }

    /**
     * The counterpart of item in group, or null when it has none.
     */
    static Item mapItem(LayoutContext context, BaseGraph scope, Item item, BaseGraph group) {
        return (Item) context.counterpart(item, group);
    }

    static Edge mapEdge(LayoutContext context, BaseGraph scope, Edge edge, BaseGraph group) {
        return (Edge) context.counterpart(edge, group);
    }

    static LayoutParameters getParameters(LayoutContext context, BaseGraph group) {
        return (LayoutParameters) context.parameters.get(group);
    }

    static LayoutSettings getSettings(LayoutContext context, BaseGraph group) {
        return (LayoutSettings) context.settings.get(group);
    }
}
