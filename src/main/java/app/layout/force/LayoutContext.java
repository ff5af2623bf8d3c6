/*
 * The configuration of a force layout run: its steps (run at the start of every iteration, in
 * order), its forces with their weights, the filter that ends the run, the damping model and the
 * handler. With the defaults enabled, a NodeSizeApplier gives the edges their lengths before the
 * other steps, and a run without a filter of its own stops by ForceLimits.
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.List;

public class LayoutContext
{
	/** The key of the data provider that gives each edge its own rest length. */
	public static final Object EDGE_LENGTH_KEY = "LayoutContext.EDGE_LENGTH_KEY";

	private final List<LayoutStep> steps = new ArrayList<LayoutStep>();
	private final List<RangedParameter> parameters = new ArrayList<RangedParameter>();
	private final List<NodeFilter> filters = new ArrayList<NodeFilter>();
	private LayoutHandler handler;
	private DampingModel dampingModel;
	private boolean defaultsEnabled = true;
	private double defaultEdgeLength = 50.0D;
	private int maxIterations = 1000;

	public void add(LayoutStep step)
	{
		steps.add(step);
	}

	public void addFirst(LayoutStep step)
	{
		steps.add(0, step);
	}

	public void add(RangedParameter parameter)
	{
		parameters.add(parameter);
	}

	/** Adds a force with weight 1. */
	public void add(OffsetGenerator force)
	{
		parameters.add(new RangedParameter(force, RangedParameter.DEFAULT, 1.0D, 1.0D));
	}

	public void addFilter(NodeFilter filter)
	{
		filters.add(filter);
	}

	public void setHandler(LayoutHandler handler)
	{
		this.handler = handler;
	}

	public void setDampingModel(DampingModel dampingModel)
	{
		this.dampingModel = dampingModel;
	}

	public void setDefaultsEnabled(boolean defaultsEnabled)
	{
		this.defaultsEnabled = defaultsEnabled;
	}

	boolean isDefaultsEnabled()
	{
		return defaultsEnabled;
	}

	public double getDefaultEdgeLength()
	{
		return defaultEdgeLength;
	}

	public void setDefaultEdgeLength(double defaultEdgeLength)
	{
		this.defaultEdgeLength = defaultEdgeLength;
	}

	/** The iterations after which a run ends whatever its filters say. */
	public int getMaxIterations()
	{
		return maxIterations;
	}

	public void setMaxIterations(int maxIterations)
	{
		this.maxIterations = maxIterations;
	}

	/** The run's steps: its own, after a NodeSizeApplier when the defaults are enabled. */
	List<LayoutStep> getSteps()
	{
		if (!defaultsEnabled)
			return steps;
		List<LayoutStep> all = new ArrayList<LayoutStep>(steps);
		all.add(0, new NodeSizeApplier(this));
		return all;
	}

	List<RangedParameter> getParameters()
	{
		return parameters;
	}

	/** The run's filters: its own, or with the defaults enabled and none set, a ForceLimits. */
	List<NodeFilter> getFilters()
	{
		if (!filters.isEmpty() || !defaultsEnabled)
			return filters;
		ForceLimits limits = new ForceLimits();
		limits.setMaxIterations(maxIterations);
		return java.util.Collections.<NodeFilter>singletonList(limits);
	}

	LayoutHandler getHandler()
	{
		return handler;
	}

	DampingModel getDampingModel()
	{
		return dampingModel;
	}

	private GroupAssignment groupAssignment;
	private final List<LayoutListener2> listeners = new ArrayList<LayoutListener2>();

	/** Sets how the nodes are sorted into fixed groups. */
	public void setGroupAssignment(GroupAssignment groupAssignment)
	{
		this.groupAssignment = groupAssignment;
	}

	GroupAssignment getGroupAssignment()
	{
		return groupAssignment;
	}

	/** Adds a listener told when a run starts and when it finishes. */
	public void addListener(LayoutListener2 listener)
	{
		listeners.add(listener);
	}

	List<LayoutListener2> getListeners()
	{
		return listeners;
	}

	private final java.util.Set<Class> registered = new java.util.HashSet<Class>();

	/** Registers a class that the configured run depends on. */
	public void register(Class type)
	{
		registered.add(type);
	}
}
