/*
 * Layout step that sizes nodes to their members. For each active node in clusterCenters for which
 * clusters.f(node) holds, it finds the box around the members of clusters.d(node). Each
 * member is widened by its padding on every side. The node's stored radius is then blended toward
 * half the box's largest extent. Nothing happens while clusters is null.
 */
package app.layout.force;

final class NodeSizeAdjuster implements LayoutStep
{

	NodeSizeAdjuster(LayoutStrategies layoutStrategies)
	{
		strategies = layoutStrategies;
	}

	public void apply(Simulation iteration, LayoutData data)
	{
		boolean debug = LayoutSettings.DEBUG;
		a.d.o.z graph = strategies.clusters;
		scan:
		{
			if (graph != null)
			{
				a.i.L it = strategies.clusterCenters.g();
				do
				{
					if (it == null)
						break scan;
					a.i.J node = it.c();
					if (graph.f(node) && !data.getNode(node).isInactive())
					{
						a.i.k parentGroup = graph.d(node);
						// Starting at ±Double.MAX_VALUE lets the first member set the box; a node
						// with no members ends with an infinite negative extent, so it falls to
						// the floor of 50.
						double minX = Double.MAX_VALUE;
						double minY = Double.MAX_VALUE;
						double minZ = Double.MAX_VALUE;
						double maxX = -Double.MAX_VALUE;
						double maxY = -Double.MAX_VALUE;
						double maxZ = -Double.MAX_VALUE;
						a.i.L membersIT = parentGroup.d();
						do
						{
							if (membersIT == null)
								break;
							a.i.J member = membersIT.c();
							LayoutNode memberNode = data.getNode(member);
							double lx = memberNode.getX();
							double ly = memberNode.getY();
							// The third axis uses the member's radius rather than a coordinate.
							double lz = memberNode.getRadius();
							double sz = memberNode.getPadding();
							minX = Math.min(minX, lx - sz);
							maxX = Math.max(maxX, lx + sz);
							minY = Math.min(minY, ly - sz);
							maxY = Math.max(maxY, ly + sz);
							minZ = Math.min(minZ, lz - sz);
							maxZ = Math.max(maxZ, lz + sz);
							membersIT = membersIT.a();
						} while (!debug);
						double nodeRadius = (maxX - minX) / 2D;
						nodeRadius = Math.max(nodeRadius, (maxY - minY) / 2D);
						nodeRadius = Math.max(nodeRadius, (maxZ - minZ) / 2D);
						// The radius never goes below 50.
						nodeRadius = Math.max(50D, nodeRadius);
						NodeInfo sizeInfo = data.getNodeInfo(node);
						// Blends 40% old with 60% new, so the size changes gradually across
						// iterations; for example, old 100 and new 50 give 70.
						nodeRadius = sizeInfo.getRadius() * 0.4D + nodeRadius * 0.6D;
						sizeInfo.setRadius(nodeRadius);
					}
					it = it.b();
				} while (!debug);
			}
		}
	}

	private final LayoutStrategies strategies;
}
