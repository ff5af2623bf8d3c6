/*
 * The data of one layout run: the graph, the layout record of each node and edge, the listeners
 * that the steps register, and the statistics of the last iteration. It is the view of the run
 * that the forces read (LayoutContext2) and the data that the steps get.
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayoutData implements LayoutContext2
{
	private final a.d.bp graph;
	private final LayoutContext layoutContext;
	private final Map<a.i.J, NodeInfo> nodes = new HashMap<a.i.J, NodeInfo>();
	private final List<NodeInfo> nodeList = new ArrayList<NodeInfo>();
	private final Map<a.i.I, EdgeInfo> edges = new HashMap<a.i.I, EdgeInfo>();
	private final List<Object> listeners = new ArrayList<Object>();
	private final RandomSource random = new RandomSource(42L);
	private int layoutNodeCount;
	private final Vector32 runCenter;
	double maxForce;
	double totalForce;
	double maxStep;
	double totalStep;
	double maxMovement;
	double totalMovement;

	LayoutData(a.d.bp graph, LayoutContext layoutContext)
	{
		this.graph = graph;
		this.layoutContext = layoutContext;
		for (a.i.c cursor = graph.m(); cursor.h(); cursor.d())
			addNode(cursor.a());
		for (app.graph.EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next())
			addEdge((a.i.I) cursor.edge());
		weighNodes();
		layoutNodeCount = nodeList.size();
		runCenter = getCenter();
	}

	/** Gives a node of the graph its layout record, at the node's centre. */
	NodeInfo addNode(a.i.J node)
	{
		NodeInfo info = new NodeInfo(node, graph.c_7(node), graph.b_6(node), graph.h(node).d(), graph.h(node).a(),
				layoutContext.getDefaultEdgeLength());
		nodes.put(node, info);
		nodeList.add(info);
		return info;
	}

	/**
	 * Gives an edge of the graph its layout record. With the defaults enabled its length starts
	 * unset (0), for the default NodeSizeApplier to fill in; without them it is the default length.
	 * The first edge into a node chains it to the edge's source, the node that the spring pulls it
	 * toward.
	 */
	EdgeInfo addEdge(a.i.I edge)
	{
		EdgeInfo info = edges.get(edge);
		if (info == null)
			edges.put(edge, info = new EdgeInfo(edge,
					layoutContext.isDefaultsEnabled() ? 0.0D : layoutContext.getDefaultEdgeLength()));
		NodeInfo source = nodes.get(edge.i());
		NodeInfo target = nodes.get(edge.a_4());
		if (source != null && target != null && source != target && target.getNext() == null)
			target.setNext(source);
		return info;
	}

	/** Drops the node's record, telling the run's LayoutListeners that the node left the run. */
	void removeNode(a.i.J node)
	{
		nodeList.remove(nodes.remove(node));
		for (LayoutListener listener : getLayoutListeners())
			listener.removeItem(node);
	}

	void removeEdge(a.i.I edge)
	{
		edges.remove(edge);
	}

	/**
	 * Brings the records in line with the graph after it was edited: a node or edge that joined the
	 * graph gets its record, one that left loses it, and a node chained to a node that left loses
	 * that link.
	 */
	void update()
	{
		java.util.Set<a.i.J> present = new java.util.HashSet<a.i.J>();
		for (a.i.c cursor = graph.m(); cursor.h(); cursor.d())
		{
			present.add(cursor.a());
			if (!nodes.containsKey(cursor.a()))
				addNode(cursor.a());
		}
		for (NodeInfo info : new ArrayList<NodeInfo>(nodeList))
			if (!present.contains(info.getItem()))
				removeNode(info.getItem());
		for (NodeInfo info : nodeList)
			if (info.getNext() != null && !present.contains(info.getNext().getItem()))
				info.setNext(null);
		java.util.Set<a.i.I> edgesPresent = new java.util.HashSet<a.i.I>();
		for (app.graph.EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next())
		{
			edgesPresent.add((a.i.I) cursor.edge());
			addEdge((a.i.I) cursor.edge());
		}
		edges.keySet().retainAll(edgesPresent);
		weighNodes();
	}

	/** Gives each node its mass: 1 plus its number of edges, so an isolated node is not damped. */
	private void weighNodes()
	{
		for (NodeInfo info : nodeList)
		{
			int edgeCount = 0;
			for (a.i.o cursor = info.getItem().o(); cursor.h(); cursor.d())
				edgeCount++;
			info.setMass(1.0D + edgeCount);
		}
	}

	List<NodeInfo> getNodeInfos()
	{
		return nodeList;
	}

	public LayoutContext getLayoutContext()
	{
		return layoutContext;
	}

	public LayoutNode getNode(Object item)
	{
		return nodes.get(item);
	}

	public NodeInfo getNodeInfo(Object item)
	{
		return nodes.get(item);
	}

	public EdgeInfo getEdge(Object edge)
	{
		return edges.get(edge);
	}

	public int getNodeCount()
	{
		return nodeList.size();
	}

	public int getEdgeCount()
	{
		return edges.size();
	}

	/** How many nodes move in this run, as the steps report it. */
	public void setLayoutNodeCount(int count)
	{
		layoutNodeCount = count;
	}

	public double getMaxForce()
	{
		return maxForce;
	}

	public double getTotalForce()
	{
		return totalForce;
	}

	public double getAverageForce()
	{
		return nodeList.isEmpty() ? 0.0D : totalForce / nodeList.size();
	}

	public double getMaxStep()
	{
		return maxStep;
	}

	public double getTotalStep()
	{
		return totalStep;
	}

	public double getAverageStep()
	{
		return nodeList.isEmpty() ? 0.0D : totalStep / nodeList.size();
	}

	public double getMaxMovement()
	{
		return maxMovement;
	}

	public double getAverageMovement()
	{
		return nodeList.isEmpty() ? 0.0D : totalMovement / nodeList.size();
	}

	public Vector32 getCenter()
	{
		Point3F center = new Point3F();
		for (NodeInfo info : nodeList)
			center.add(info.getPosition());
		if (!nodeList.isEmpty())
			center.scale(1.0D / nodeList.size());
		return center;
	}

	/** The centre of the nodes when the run began; gravity pulls toward it, so it stays put. */
	Vector32 getRunCenter()
	{
		return runCenter;
	}

	public a.d.bp getGraph()
	{
		return graph;
	}

	double getMinRadius()
	{
		double min = Double.MAX_VALUE;
		for (NodeInfo info : nodeList)
			min = Math.min(min, info.getRadius());
		return nodeList.isEmpty() ? 0.0D : min;
	}

	double getMaxRadius()
	{
		double max = 0.0D;
		for (NodeInfo info : nodeList)
			max = Math.max(max, info.getRadius());
		return max;
	}

	RandomSource getRandom()
	{
		return random;
	}

	/** Registers a listener of the run's state. */
	public void addListener(Object listener)
	{
		listeners.add(listener);
	}

	List<Object> getListeners()
	{
		return listeners;
	}

	/** The registered listeners that are LayoutListeners. */
	List<LayoutListener> getLayoutListeners()
	{
		List<LayoutListener> result = new ArrayList<LayoutListener>();
		for (Object listener : listeners)
			if (listener instanceof LayoutListener)
				result.add((LayoutListener) listener);
		return result;
	}
}
