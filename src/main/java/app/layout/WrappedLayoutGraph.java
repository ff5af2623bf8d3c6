/*
 * A layout graph that stands for another graph, where the results go.
 */
package app.layout;

public interface WrappedLayoutGraph extends LayoutGraph
{
	app.graph.Graph getWrappedGraph();

	NodeLayout getWrappedLayout();
}
