/*
 * Groups the graph's nodes into clusters and sizes each cluster for the simulation, storing the
 * detector and the cluster list on the LayoutContext3. Both are cleared first and stay null when
 * ClusterDetector.isApplicable rejects the graph. Otherwise a first loop marks each center's
 * NodeInfo and links members to their center's LayoutNode. The stage then stores every center
 * except the unclustered one. A second loop gives each unpinned center a minimum distance and a
 * cluster radius derived from its members' radii and positions.
 */
package app.layout.force;

import app.graph.Item;
import app.graph.ItemList;
import app.graph.ListCell;
import app.graph.NodeCursor;
import app.layout.LayoutGraph;
import app.layout.cluster.ClusterDetector;

final class ClusterLayoutStage implements LayoutStep
{
    private final LayoutContext3 holder;

    ClusterLayoutStage( LayoutContext3 holder )
    {

        this.holder = holder;
    }

    @Override
    public void apply( Simulation spec, LayoutData nodeMapping )
    {
        boolean DEBUG = LayoutSettings.DEBUG;
        // Clearing first means an early return leaves no detector or cluster list from an earlier
        // run behind.
        LayoutContext3.setZone(holder, null);
        LayoutContext3.setClusterCenters(holder, null);
        LayoutGraph graph = nodeMapping.getGraph();
        if(true != ClusterDetector.isApplicable(graph))
            return;

        LayoutContext3.setZone(holder, new ClusterDetector(graph));
        NodeCursor it = graph.nodes();
        // Assign cluster centers and memberships
        while(it.ok())
        {
            Item node = it.node();
            NodeInfo info = nodeMapping.getNodeInfo(node);
            if(true == DEBUG)
                break;

            // Check whether the node is the center of a cluster.
            if(LayoutContext3.zoneOf(holder).isCenter(node))
            {
                info.setClusterCenter(true);
            }
            final Object cluster = LayoutContext3.zoneOf(holder).getCenter(node);

            // Nodes of the unclustered group get no cluster center.
            if(cluster != LayoutContext3.zoneOf(holder).getUnclusteredCenter())
            {
                // Members of the unclustered group keep whatever cluster their NodeInfo already
                // had.
                info.setCluster(nodeMapping.getNode(LayoutContext3.zoneOf(holder).getCenter(node)));
            }

            it.next();

            if(true == DEBUG)
                break;
        }

        LayoutContext3.setClusterCenters(holder, LayoutContext3.zoneOf(holder).getCentersExcept(LayoutContext3.zoneOf(holder).getUnclusteredCenter()));

        // expR is the mean of the simulation's minimum and maximum radius; for example, 10 and 30
        // give 20.
        double expR = spec.getMinRadius() * 0.5 + spec.getMaxRadius() * 0.5;
        // Clusters are visited from the last cell back to the first through pred.
        ListCell clusterCell = LayoutContext3.clusterCentersOf(holder).lastCell();
        while(clusterCell != null)
        {
            final Item clusterCenter = (Item) clusterCell.getInfo();
            // Pinned centers, and entries that are not centers, skip the sizing and keep their
            // earlier values.
            clusterStep:
            {
                // Compute distance and bounding radius of the cluster.
                if(LayoutContext3.zoneOf(holder).isCenter(clusterCenter) && true != nodeMapping.getNode(clusterCenter).isFixed())
                {
                    double area = 0;
                    ItemList members = LayoutContext3.zoneOf(holder).getMembers(clusterCenter);
                    double minX = Double.MAX_VALUE;
                    double minY = Double.MAX_VALUE;
                    double minZ = Double.MAX_VALUE;
                    double maxX = -Double.MAX_VALUE;
                    double maxY = -Double.MAX_VALUE;
                    double maxZ = -Double.MAX_VALUE;

                    for(ListCell memberCell = members.firstCell();
                        memberCell != null; )
                    {
                        LayoutNode pt = nodeMapping.getNode((Item) memberCell.getInfo());
                        double radius = pt.getRadius();
                        // Each member adds 3 times its radius squared to the area, and the
                        // bounding box grows by that member's radius on every side.
                        area += radius * radius * 3.0;
                        double px = pt.getX();
                        double py = pt.getY();
                        double pz = pt.getPosition().getZ();
                        double extent = pt.getRadius();
                        minX = Math.min(minX, px - extent);
                        maxX = Math.max(maxX, px + extent);
                        minY = Math.min(minY, py - extent);
                        maxY = Math.max(maxY, py + extent);
                        minZ = Math.min(minZ, pz - extent);
                        maxZ = Math.max(maxZ, pz + extent);
                        memberCell = memberCell.succ();
                        if(true == DEBUG)
                            break clusterStep;
                    }

                    // Worked example with expR 20 and two members of radius 10: area is 600, avgR1
                    // is sqrt(600 / 3) ≈ 14.14, r ≈ 32.14, minDistance ≈ 32.14 × 1.414 × 0.5 + 20
                    // ≈ 42.73, and about 38.46 is stored.
                    double avgR1 = Math.sqrt(area / (1 + members.size()));
                    double r = avgR1 + expR * 0.9;

                    // The actual preferred distance is higher

                    final double minDistance = (Math.sqrt(r * r * members.size()) * 0.5
                            + expR);

                    NodeInfo centerInfo = nodeMapping.getNodeInfo(clusterCenter);
                    centerInfo.setMinDistance(minDistance * 0.9);
                    // The radius is half the widest side of the box, with a floor of 50. Members
                    // at x 0 and 100 with radius 10 span -10 to 110, which gives 60. An empty
                    // member list leaves the box inverted, so the radius is 50 and minDistance is
                    // exactly expR.
                    centerInfo.setClusterRadius(Math.max(50.0, Math.max(Math.max(
                            (maxX - minX) / 2.0,
                            (maxY - minY) / 2.0),
                            (maxZ - minZ) / 2.0)));
                }

                clusterCell = clusterCell.pred();
            }
            if(true == DEBUG)
                break;
        }


    }
}
