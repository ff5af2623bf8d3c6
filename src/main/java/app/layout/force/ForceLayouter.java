/*
 * Runs a force layout configured by a LayoutContext on a layout graph. prepare gives every node
 * and edge its layout record; each iteration then runs the queued tasks, the context's steps, sums
 * the weighted forces on every node, damps them and moves the nodes, and asks the filters whether
 * the run is finished and how far it has come. step runs iterations until the run is finished, a
 * stop is requested or the tick's time is used up; release writes the positions back onto the
 * graph. layout does all of this in one call.
 */
package app.layout.force;

import java.util.List;

public class ForceLayouter implements ForceContext
{
	private final LayoutContext context;
	private final java.util.Queue<Runnable> queue = new java.util.concurrent.ConcurrentLinkedQueue<Runnable>();
	private LayoutData data;
	private a.i.n nodeWeights;
	private List<NodeFilter> filters;
	private a.d.bp attachedGraph;
	private boolean finished;
	private boolean stopRequested;
	private double completion;
	private long startTime;
	private long tickTime;
	private long tickStart;
	private long timeLimit = Long.MAX_VALUE;
	private long maxTime = Long.MAX_VALUE;

	public ForceLayouter(LayoutContext context)
	{
		this.context = context;
	}

	/** Lays out the graph to the end of the run and moves its nodes there. */
	public void layout(a.d.bp graph)
	{
		setFinished(false);
		setStopRequested(false);
		prepare(graph);
		setTickStart(this, System.currentTimeMillis());
		setTimeLimit(this, getMaxTime(this));
		step(0);
		cleanUp();
		release(graph);
	}

	public void prepare(a.d.bp graph)
	{
		data = new LayoutData(graph, context);
		filters = context.getFilters();
		nodeWeights = graph.e();
		completion = 0.0D;
		startTime = System.currentTimeMillis();
		LayoutHandler handler = context.getHandler();
		if (handler != null)
		{
			handler.reset();
			handler.handleParameters(context);
			List<a.i.J> items = new java.util.ArrayList<a.i.J>();
			for (NodeInfo node : data.getNodeInfos())
				items.add(node.getItem());
			handler.handleNodes(items);
			handler.handleDamping(context.getDampingModel());
		}
		for (LayoutListener2 listener : context.getListeners())
			listener.layoutStarted(graph);
	}

	/**
	 * Runs iterations from the given count on, until the run is finished, a stop is requested (by
	 * a LayoutListener of the run too) or the time limit of this tick has passed, and returns the
	 * new count.
	 */
	public int step(int iterations)
	{
		while (!finished && !isStopped() && System.currentTimeMillis() - tickStart <= timeLimit)
		{
			runTasks();
			iterate(iterations++);
		}
		return iterations;
	}

	/** Runs the queued tasks; the run's data then follows what they did to the graph. */
	private void runTasks()
	{
		if (queue.isEmpty())
			return;
		while (!queue.isEmpty())
		{
			Runnable task = queue.poll();
			for (LayoutListener listener : data.getLayoutListeners())
				listener.post(task);
			task.run();
		}
		data.update();
		// The weights that the graph listener gave nodes around an edit become their mobility.
		for (NodeInfo node : data.getNodeInfos())
		{
			Object weight = nodeWeights.get(node.getItem());
			if (weight != null)
				node.setMobility(((Number) weight).doubleValue());
		}
	}

	private void iterate(int count)
	{
		Simulation iteration = new Simulation(this, data, count, completion);
		if (context.getHandler() != null)
			context.getHandler().handleIteration(iteration);
		for (LayoutStep step : context.getSteps())
			step.apply(iteration, data);
		if (count == 0)
			for (LayoutListener listener : data.getLayoutListeners())
				listener.onStart(iteration);
		List<NodeInfo> nodes = data.getNodeInfos();
		Point3F part = new Point3F();
		for (NodeInfo node : nodes)
		{
			MutablePoint3 force = node.force();
			force.reset();
			if (node.isFixed() || node.isInactive())
				continue;
			for (RangedParameter parameter : context.getParameters())
			{
				double weight = parameter.getValue();
				if (weight == 0.0D)
					continue;
				part.reset();
				Vector32 offset = parameter.getGenerator().apply(node, iteration, part);
				if (offset != null)
					force.add(offset.getX() * weight, offset.getY() * weight, offset.getZ() * weight);
			}
			// A node that moves along one axis only takes the force on that axis.
			if (node.isHorizontal())
				force.set(force.getX(), 0.0D, 0.0D);
			if (node.isVertical())
				force.set(0.0D, force.getY(), 0.0D);
		}
		move(nodes, iteration);
		double weight = 0.0D;
		for (NodeFilter filter : filters)
		{
			finished |= filter.accepts(iteration);
			weight = Math.max(weight, filter.weight(iteration));
		}
		completion = weight;
		if (count + 1 >= context.getMaxIterations())
			finished = true;
		// A listener still running on the last step notice is not handed another.
		for (LayoutListener listener : data.getLayoutListeners())
			if (!listener.isRunning())
				listener.onStep(iteration);
	}

	/** Whether a stop was requested; a LayoutListener of the run that is stopped requests one. */
	private boolean isStopped()
	{
		for (LayoutListener listener : data.getLayoutListeners())
			stopRequested |= listener.isStopped();
		return stopRequested;
	}

	/**
	 * Each node's step is its force, damped and divided by its mass, held to the default edge
	 * length; its inertia keeps that share of the last velocity, and its mobility scales the move.
	 */
	private void move(List<NodeInfo> nodes, Simulation iteration)
	{
		DampingModel dampingModel = context.getDampingModel();
		double maxLength = context.getDefaultEdgeLength();
		data.maxForce = data.totalForce = data.maxStep = data.totalStep = data.maxMovement = data.totalMovement = 0.0D;
		for (NodeInfo node : nodes)
		{
			if (node.isFixed() || node.isInactive())
				continue;
			MutablePoint3 force = node.force();
			double damping = dampingModel != null ? dampingModel.damping(node, iteration) : node.getDamping();
			node.setDamping(damping);
			Point3F step = new Point3F(force);
			step.scale((1.0D - damping) / node.getMass());
			if (step.length() > maxLength)
				step.scaleToLength(maxLength);
			MutablePoint3 velocity = node.velocity();
			velocity.scale(node.getInertia());
			velocity.add(step.getX() * (1.0D - node.getInertia()), step.getY() * (1.0D - node.getInertia()),
					step.getZ() * (1.0D - node.getInertia()));
			double movement = velocity.length() * node.getMobility();
			node.position().add(velocity.getX() * node.getMobility(), velocity.getY() * node.getMobility(),
					velocity.getZ() * node.getMobility());
			node.setSpeed(movement);
			data.maxForce = Math.max(data.maxForce, force.length());
			data.totalForce += force.length();
			data.maxStep = Math.max(data.maxStep, step.length());
			data.totalStep += step.length();
			data.maxMovement = Math.max(data.maxMovement, movement);
			data.totalMovement += movement;
		}
	}

	/**
	 * Runs the task before the next iteration, on the thread that runs the layout. Any thread may
	 * queue it.
	 */
	public void enqueue(Runnable task)
	{
		queue.add(task);
	}

	public LayoutNode getLayoutNode(Object item)
	{
		return data == null || !(item instanceof a.i.J) ? null : data.getNode((a.i.J) item);
	}

	/** The run's data, or null before prepare and after release. */
	public LayoutData getData()
	{
		return data;
	}

	/** Remembers the graph whose edits this layouter follows (see LayouterStage). */
	public void attach(a.d.bp graph)
	{
		attachedGraph = graph;
	}

	public a.d.bp getAttachedGraph()
	{
		return attachedGraph;
	}

	LayoutContext getContext()
	{
		return context;
	}

	/** A weight per graph node, set by the graph listener. */
	public a.i.n getNodeWeights()
	{
		return nodeWeights;
	}

	public long getElapsedTime()
	{
		return System.currentTimeMillis() - startTime;
	}

	public boolean isFinished()
	{
		return finished;
	}

	public void setFinished(boolean finished)
	{
		this.finished = finished;
	}

	public void setStopRequested(boolean stopRequested)
	{
		this.stopRequested = stopRequested;
	}

	/** The most time one tick may take, in milliseconds. */
	public void setMaxTime(long maxTime)
	{
		this.maxTime = maxTime;
	}

	/** Drops the tasks that have not run. */
	public void cleanUp()
	{
		queue.clear();
	}

	/** Writes the simulated positions back onto the graph and drops the run's data. */
	public void release(a.d.bp graph)
	{
		if (data == null)
			return;
		for (LayoutListener listener : data.getLayoutListeners())
			writeGeometry(listener, graph);
		new ElementPositioner(this, graph).positionElements();
		for (LayoutListener2 listener : context.getListeners())
			listener.layoutFinished(graph);
		data = null;
	}

	/** A driver that runs this layouter on the graph in timed ticks. */
	public app.layout.Ticker createTicker(a.d.bp graph)
	{
		return new LayoutTicker(this, graph);
	}

	/**
	 * Hands the listener the geometry that the run gives each node and edge: a node's position, its
	 * size and its offset from where it stands on the graph, and an edge's length.
	 */
	private void writeGeometry(LayoutListener listener, a.d.bp graph)
	{
		for (NodeInfo node : data.getNodeInfos())
		{
			a.i.J item = node.getItem();
			listener.setPosition(item, node.getX(), node.getY());
			listener.setX(item, node.getX());
			listener.setY(item, node.getY());
			listener.setDepth(item, node.getPosition().getZ());
			listener.setWidth(item, node.getWidth());
			listener.setHeight(item, node.getHeight());
			listener.setRadius(item, node.getRadius());
			listener.setOffset(item,
					new Point3F(node.getX() - graph.c_7(item), node.getY() - graph.b_6(item), 0.0D));
		}
		for (app.graph.EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next())
			if (data.getEdge(cursor.edge()) != null)
				listener.setSize(cursor.edge(), data.getEdge(cursor.edge()).getLength());
	}

	static void setTickTime(ForceLayouter layouter, long time)
	{
		layouter.tickTime = time;
	}

	static void setTickStart(ForceLayouter layouter, long start)
	{
		layouter.tickStart = start;
	}

	static void setTimeLimit(ForceLayouter layouter, long limit)
	{
		layouter.timeLimit = limit;
	}

	static long getMaxTime(ForceLayouter layouter)
	{
		return layouter.maxTime;
	}
}
