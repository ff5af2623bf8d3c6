/*
 * A graph whose nodes have rectangles.
 */
package app.layout;

import app.graph.DataProvider;
import app.graph.EdgeCursor;
import app.graph.NodeCursor;
import app.graph.NodeMap;

/**
 * A graph that walks its nodes and edges by cursor, gives each node's rectangle and answers data
 * providers by key.
 */
public interface LayoutGraph extends NodeLayout, app.graph.Graph
{
	NodeCursor nodes();

	EdgeCursor edges();

	DataProvider getDataProvider(Object key);

	void disposeNodeMap(NodeMap map);
}
