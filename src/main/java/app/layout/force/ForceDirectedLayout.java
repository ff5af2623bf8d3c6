/*
 * Force-directed layout with boundary support. configure() adds LayoutState's tracking step, also
 * as a listener of the run, and its containment force, puts its setup step first, and exposes x, y
 * and z boundary forces (RepulsionForce3, SpringForce3 and the containment force) as parameters
 * ranged 0 to 200. With withBounds set, it also turns off the context defaults and installs
 * ForceParams' step, filter and handler, with attraction and repulsion parameters. Its
 * edge force is an EdgeForceModel and its repulsion force a RepulsionForce2; the count accessors
 * reach them through springParam and repulsionParam. Package-level static methods expose the node
 * tests and the LayoutState to other classes.
 */
package app.layout.force;

public class ForceDirectedLayout extends LayoutSettings
{

	public ForceDirectedLayout(boolean withBounds)
	{
		this.withBounds = withBounds;
		forceParams = new ForceParams();
		boundaries = new LayoutState();
	}

	public void configure(LayoutContext context)
	{
		super.configure(context);
		context.add(boundaries.getForceAdapter());
		context.add(boundaries.getBoundaryRepulsion());
		context.addListener(boundaries.getForceAdapterAt());
		// The setup step is added with addFirst, unlike the steps and forces around it.
		context.addFirst(boundaries.getNodeAction());
		context.add(new RangedParameter(boundaries.getRepulsionForce(), RangedParameter.DEFAULT, 0.0D, 200D));
		context.add(new RangedParameter(boundaries.getSpringForce(), RangedParameter.DEFAULT, 0.0D, 200D));
		context.add(new RangedParameter(boundaries.getBoundaryRepulsion(), RangedParameter.DEFAULT, 0.0D, 200D));
		if (withBounds)
		{
			// Defaults are turned off before ForceParams installs its own step, filter and
			// handler.
			context.setDefaultsEnabled(false);
			context.add(forceParams.getStep());
			context.addFilter(forceParams.getFilter());
			context.setHandler(forceParams.getHandler());
			context.add(new RangedParameter(forceParams.getAttractionForce(), RangedParameter.DEFAULT, 0.0D, 200D));
			context.add(new RangedParameter(forceParams.getRepulsionForce(), RangedParameter.DEFAULT, 0.0D, 200D));
		}
	}

	OffsetGenerator newSpringOffset()
	{
		return new EdgeForceModel(this);
	}

	OffsetGenerator newRepulsionOffset()
	{
		return new RepulsionForce2();
	}

	/**
	 * The cast requires repulsionParam to hold a RepulsionForce2, as newRepulsionOffset makes;
	 * any other force type throws ClassCastException.
	 */
	public void setRepulsionCount(int count)
	{
		((RepulsionForce2)repulsionParam.getGenerator()).setExponent(count);
	}

	/**
	 * Same requirement for springParam and EdgeForceModel; the count is stored as the model's
	 * primary weight.
	 */
	public void setSpringCount(int count)
	{
		((EdgeForceModel)springParam.getGenerator()).setPrimaryWeight(count);
	}

	public int getRepulsionCount()
	{
		return ((RepulsionForce2)repulsionParam.getGenerator()).getExponent();
	}

	public int getSpringCount()
	{
		return ((EdgeForceModel)springParam.getGenerator()).getPrimaryWeight();
	}

	private static boolean isFullWeight(LayoutNode node)
	{
		// Exact comparison: only a width of exactly 1.0 counts.
		return node.getWidth() == 1.0D;
	}

	private static boolean hasBounds(LayoutNode node)
	{
		return node.isLeftBound() || node.isRightBound();
	}

	/**
	 * True when node1 is chained and appears among the nodes reached from node2's next links, not
	 * counting node2 itself; for example, node2 → a → node1 gives true.
	 */
	private static boolean isAfterInChain(LayoutNode node1, LayoutNode node2)
	{
		if (!node1.isChained())
			return false;
		LayoutNode node = node2.getNext();
		while (node != null && node != node1)
			node = node.getNext();
		return node != null;
	}

	static boolean isFullWeightNode(LayoutNode node)
	{
		return isFullWeight(node);
	}

	static boolean isBoundedNode(LayoutNode node)
	{
		return hasBounds(node);
	}

	static boolean isLinked(LayoutNode node1, LayoutNode node2)
	{
		return isAfterInChain(node1, node2);
	}

	static LayoutState getBoundaries(ForceDirectedLayout layout)
	{
		return layout.boundaries;
	}

	private final boolean withBounds;
	private final LayoutState boundaries;
	private final ForceParams forceParams;
}
