/*
 * Force-directed layout with boundary support. configure() adds BoundarySet's tracking step and
 * containment force, puts its setup step first, and exposes x, y and z boundary forces as
 * parameters ranged 0 to 200. With withBounds set, it also turns off the context defaults and
 * installs ForceParams' step, filter and handler, with attraction and repulsion parameters. Its
 * edge force is an EdgeForceModel and its repulsion force a RepulsionOffset; the count accessors
 * reach them through springLayer and repulsionLayer. Package-level static methods expose the node
 * tests and the BoundarySet to other classes.
 */
package app.layout.force;

public class ForceDirectedLayout extends AbstractForceLayout
{

	public ForceDirectedLayout(boolean withBounds)
	{
		this.withBounds = withBounds;
		forceParams = new ForceParams();
		boundaries = new BoundarySet();
	}

	public void configure(LayoutContext context)
	{
		super.configure(context);
		context.add(boundaries.getTrackingStep());
		context.add(boundaries.getContainmentForce());
		// The setup step is added with addFirst, unlike the steps and forces around it.
		context.addFirst(boundaries.getSetupStep());
		context.add(new RangedParameter(boundaries.getXForce(), RangedParameter.DEFAULT, 0.0D, 200D));
		context.add(new RangedParameter(boundaries.getYForce(), RangedParameter.DEFAULT, 0.0D, 200D));
		context.add(new RangedParameter(boundaries.getZForce(), RangedParameter.DEFAULT, 0.0D, 200D));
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

	LayoutForce createEdgeForce()
	{
		return new EdgeForceModel(this);
	}

	LayoutForce createRepulsionForce()
	{
		return new RepulsionOffset();
	}

	/**
	 * The cast requires repulsionLayer to hold a RepulsionOffset, as createRepulsionForce makes;
	 * any other force type throws ClassCastException.
	 */
	public void setRepulsionCount(int count)
	{
		((RepulsionOffset)repulsionLayer.getForce()).setRepulsionCount(count);
	}

	/**
	 * Same requirement for springLayer and EdgeForceModel; the count is stored as the model's
	 * primary weight.
	 */
	public void setSpringCount(int count)
	{
		((EdgeForceModel)springLayer.getForce()).setPrimaryWeight(count);
	}

	public int getRepulsionCount()
	{
		return ((RepulsionOffset)repulsionLayer.getForce()).getRepulsionCount();
	}

	public int getSpringCount()
	{
		return ((EdgeForceModel)springLayer.getForce()).getPrimaryWeight();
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
	private static boolean hasNext(LayoutNode node1, LayoutNode node2)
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
		return hasNext(node1, node2);
	}

	static BoundarySet getBoundaries(ForceDirectedLayout layout)
	{
		return layout.boundaries;
	}

	private final boolean withBounds;
	private final BoundarySet boundaries;
	private final ForceParams forceParams;
}
