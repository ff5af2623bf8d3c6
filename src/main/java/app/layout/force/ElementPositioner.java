/*
 * Copies the simulated node positions back onto the graph's node rectangles. For a
 * WrappedLayoutGraph it walks the wrapped graph's nodes and reads their rectangles from the
 * wrapped layout; otherwise it uses the graph itself for both. Each node that has a LayoutNode in
 * the mapping gets its rectangle centered on that node's x and y, with width and height kept.
 */
package app.layout.force;

import java.util.Iterator;

import app.graph.Graph;
import app.layout.LayoutGraph;
import app.layout.NodeLayout;
import app.layout.NodeRect;
import app.layout.WrappedLayoutGraph;

// This calculates the new position of all elements, based on the computed node positions.
public class ElementPositioner extends AbstractLayout
{
    public ElementPositioner( ForceContext mapping, a.d.bp container )
    {
        super(mapping, container);
    }

    /**
     * Process the current snapshot of positions and apply
     * those to the positions of all elements.
     */
    public void positionElements()
    {
        boolean DEBUG = LayoutSettings.DEBUG;
        Iterator nodes;
        NodeLayout elementmap;

        // A wrapped graph is positioned through the graph and layout it wraps.
        if(graph instanceof WrappedLayoutGraph)
        {
            Graph wrapped = ((WrappedLayoutGraph) graph).getWrappedGraph();
            elementmap = ((WrappedLayoutGraph) graph).getWrappedLayout();
            nodes = wrapped.nodeIterator();

            if(true == DEBUG)
            {
                nodes = graph.nodeIterator();
                elementmap = graph;
            }
        }
        else
        {
            nodes = graph.nodeIterator();
            elementmap = graph;
        }

        while(nodes.hasNext())
        {
            Object node = nodes.next();
            LayoutNode pointMass = layoutNodes.getLayoutNode(node);
            // Nodes the mapping does not know are left where they are.
            if(pointMass == null)
                continue;
            // Example: a 20 by 10 rectangle for a node at (100, 40) moves to top-left (90, 35);
            // the z coordinate plays no part.
            NodeRect nodeBounds = elementmap.getNodeRect(node);
            double height = nodeBounds.getHeight();
            double width = nodeBounds.getWidth();

            // Center the element on the node position.
            nodeBounds.setLocation(pointMass.getX() - width / 2,
                    pointMass.getY() - height / 2);

            if(true == DEBUG)
                break;
        }
    }
}
