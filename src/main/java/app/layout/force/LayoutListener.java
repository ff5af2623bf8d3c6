/*
 * Receives the layout's progress and results: posted jobs, start and step notices carrying the
 * current Simulation, running and stopped queries, and setters that carry each item's geometry out
 * of the layout.
 */
package app.layout.force;

import app.graph.Edge;
import app.graph.Item;

// Gets notified of layout steps and final output
public interface LayoutListener
{
    public void post( Runnable job );

    public void onStart( Simulation settings );

    public boolean isRunning();

    public void onStep( Simulation settings );

    public boolean isStopped();

    public void setSize( Edge item, double d );

    public void setX( Item item, double x );
    public void setY( Item item, double y );
    public void setRadius( Item item, double radius );
    public void setWidth( Item item, double width );
    public void setHeight( Item item, double height );
    public void setDepth( Item item, double depth );

    public void setOffset( Item node, Vector32 offset );

    public void setPosition( Item node, double x, double y );


    public void removeItem( Item node );

    /**
     * These two look up the EdgeInfo or NodeInfo for an item through the given LayoutData.
     */
    public EdgeInfo getSize( LayoutData mapping, Object item );

    public NodeInfo getSettings( LayoutData mapping, Object item );
}
