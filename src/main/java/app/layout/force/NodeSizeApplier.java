/*
 * Fills in edge lengths on the layout graph before the simulation uses them. It does this by
 * stepping through every edge with the graph's EdgeCursor and writing into that edge's EdgeInfo
 * from the mapping. The replacement length comes from the EDGE_LENGTH_KEY data provider when that
 * provider exists, otherwise from the context.
 */
package app.layout.force;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.ItemBoundsMap;

class NodeSizeApplier implements LayoutStep
{
    private LayoutContext context;


    NodeSizeApplier( LayoutContext context )
    {
        this.context = context;
    }

    // Gives every edge whose length is unset (0) or the default (50) the configured length.
    @Override
    public void apply( Simulation iteration, LayoutData data )
    {
        boolean DEBUG = LayoutSettings.DEBUG;

        // Fetch explicit lengths.
        ItemBoundsMap lengths = data.getGraph().getDataProvider(LayoutContext.EDGE_LENGTH_KEY);
        for (EdgeCursor it = data.getGraph().edges(); it.ok(); it.next())
        {
            Edge edge = it.edge();
            EdgeInfo info = data.getEdge(edge);
            // Any other stored length is kept as it is. Example: a length of 50 with a provider
            // value of 80 becomes 80, while a provider value of 0 or less falls back to the
            // context's default edge length.
            if(info.getLength() == 0 || info.getLength() == 50)
            {
                double length = context.getDefaultEdgeLength();
                // Check if there is an explicit size.
                if(lengths != null)
                {
                    int explicitLength = lengths.getInt(edge);
                    if(explicitLength > 0)
                        length = explicitLength;
                }

                info.setLength(length);
            }

            if(true == DEBUG)
                break;
        }

    }
}
