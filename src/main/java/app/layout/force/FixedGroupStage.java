/*
 * Keeps each fixed group in its shape. The first time it runs on a run's data it takes the groups
 * from the context's group assignment and records each member's offset from its group's centre.
 * Each run then puts the members back at their group's current centre plus their offsets, so a
 * group moves as a whole, by the mean of its members' moves. A group with a fixed member stays
 * where it is.
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.List;

class FixedGroupStage implements LayoutStep
{
	private final LayoutContext context;
	private LayoutData data;
	private final List<NodeInfo[]> groups = new ArrayList<NodeInfo[]>();
	private final List<Point3F[]> offsets = new ArrayList<Point3F[]>();
	private final List<Point3F> anchors = new ArrayList<Point3F>();

	FixedGroupStage(LayoutContext context)
	{
		this.context = context;
	}

	public void apply(Simulation iteration, LayoutData data)
	{
		if (this.data != data)
			record(data);
		restore();
	}

	private void record(LayoutData data)
	{
		reset();
		this.data = data;
		GroupAssignment assignment = context.getGroupAssignment();
		if (assignment == null)
			return;
		for (List<a.i.J> group : assignment.assign(data.getGraph()))
		{
			NodeInfo[] members = new NodeInfo[group.size()];
			for (int i = 0; i < members.length; i++)
			{
				members[i] = data.getNodeInfo(group.get(i));
				members[i].setGroup(group);
			}
			Point3F center = centerOf(members);
			Point3F[] memberOffsets = new Point3F[members.length];
			for (int i = 0; i < members.length; i++)
				memberOffsets[i] = (Point3F) members[i].getPosition().subtractInto(center, new Point3F());
			groups.add(members);
			offsets.add(memberOffsets);
			anchors.add(center);
		}
	}

	/** Puts every group back into its shape around its centre. */
	void restore()
	{
		for (int g = 0; g < groups.size(); g++)
		{
			NodeInfo[] members = groups.get(g);
			Point3F center = centerOf(members);
			for (NodeInfo member : members)
				if (member.isFixed())
					center = anchors.get(g);
			for (int i = 0; i < members.length; i++)
			{
				Point3F offset = offsets.get(g)[i];
				members[i].position().set(center.getX() + offset.getX(), center.getY() + offset.getY(),
						center.getZ() + offset.getZ());
			}
			anchors.set(g, center);
		}
	}

	/** Centres the groups' nodes on the graph where their members are. */
	void moveNodes(a.d.bp graph)
	{
		for (NodeInfo[] members : groups)
			for (NodeInfo member : members)
				graph.c(member.getItem(), member.getX(), member.getY());
	}

	/** Forgets the groups, so that the next run records them anew. */
	void reset()
	{
		data = null;
		groups.clear();
		offsets.clear();
		anchors.clear();
	}

	private static Point3F centerOf(NodeInfo[] members)
	{
		Point3F center = new Point3F();
		for (NodeInfo member : members)
			center.add(member.getPosition());
		center.scale(1.0D / members.length);
		return center;
	}
}
