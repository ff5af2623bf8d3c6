/*
 * Detects clusters in the layout graph and gives each cluster center a minimum distance and a
 * radius, storing the detector and the list of centers on the LayoutStrategies it was built with.
 * Both are reset to null first and stay null when ClusterDetector.isApplicable rejects the graph.
 * A first loop flags centers and links members to their center's LayoutNode; once the cursor runs
 * out, every center except the unclustered one goes into the cluster list. A second loop, from the
 * last center back to the first, sizes every unpinned center from its members.
 */
package app.layout.force;

import app.graph.Item;
import app.graph.ItemList;
import app.graph.ListCell;
import app.graph.NodeCursor;
import app.layout.LayoutGraph;
import app.layout.cluster.ClusterDetector;

final class ClusterSizeStage implements LayoutStep
{
    private final LayoutStrategies strategies;

    ClusterSizeStage( LayoutStrategies strategies )
    {


        this.strategies = strategies;
    }

    @Override
    public void apply( Simulation spec, LayoutData nodeMapping )
    {
        boolean DEBUG = LayoutSettings.DEBUG;
        strategies.clusters = null;
        strategies.clusterCenters = null;
        LayoutGraph g = nodeMapping.getGraph();
        if(true != ClusterDetector.isApplicable(g))
            return;

        final ClusterDetector cluster = new ClusterDetector(g);
        strategies.clusters = cluster;
        NodeCursor it = g.nodes();

        // Assign cluster centers and memberships.
        while(true)
        {
            // The continue keeps the loop going while nodes remain; the cluster list is stored
            // only on the pass where the cursor is exhausted.
            if(it.ok())
            {
                Item node = it.node();
                NodeInfo info = nodeMapping.getNodeInfo(node);
                if(true == DEBUG)
                    break;

                // Check whether the node is the center of a cluster.
                if(cluster.isCenter(node))
                {
                    info.setClusterCenter(true);
                }
                final Object center = cluster.getCenter(node);

                // Nodes of the unclustered group get no cluster center.
                if(center != cluster.getUnclusteredCenter())
                {
                    // Unclustered nodes keep their previous cluster value.
                    info.setCluster(nodeMapping.getNode(cluster.getCenter(node)));
                }

                it.next();

                if(true != DEBUG)
                    continue;
            }

            strategies.clusterCenters = cluster.getCentersExcept(cluster.getUnclusteredCenter());
            break;
        }

        // Example: a minimum radius of 10 and a maximum of 30 give an expR of 20.
        double expR = spec.getMinRadius() * 0.5 + spec.getMaxRadius() * 0.5;

        // Allocate distance and radius for every cluster.
        ListCell clusterCell = strategies.clusterCenters.lastCell();
        while(clusterCell != null)
        {
            Item clusterCenter = (Item) clusterCell.getInfo();
            clusterStep:
            {
                // Pinned centers, and entries that are not centers, are skipped and keep their
                // earlier values.
                if(cluster.isCenter(clusterCenter) && true != nodeMapping.getNode(clusterCenter).isFixed())
                {
                    double area = 0;
                    ItemList members = cluster.getMembers(clusterCenter);

                    double minX = Double.MAX_VALUE;
                    double minY = Double.MAX_VALUE;
                    double minZ = Double.MAX_VALUE;
                    double maxX = -Double.MAX_VALUE;
                    double maxY = -Double.MAX_VALUE;
                    double maxZ = -Double.MAX_VALUE;
                    ListCell memberCell = members.firstCell();
                    while(memberCell != null)
                    {
                        LayoutNode pt = nodeMapping.getNode((Item) memberCell.getInfo());

                        double radius = pt.getRadius();
                        // Area counts 3 r² per member, and the box is widened by the member's
                        // radius on each axis.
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

                    // With expR 20 and three members of radius 10: area is 900, avgR1 = sqrt(900 /
                    // 4) = 15, r = 33, minDistance = sqrt(33² × 3) × 0.5 + 20 ≈ 48.58, and about
                    // 43.72 is stored.
                    double avgR1 = Math.sqrt(area / (1 + members.size()));
                    double r = avgR1 + expR * 0.9;

                    // The actual preferred distance is higher

                    final double minDistance = (Math.sqrt(r * r * members.size()) * 0.5
                            + expR);

                    NodeInfo centerInfo = nodeMapping.getNodeInfo(clusterCenter);
                    centerInfo.setMinDistance(minDistance * 0.9);
                    // The largest half-extent of the box, with a floor of 50, so a single member
                    // of radius 10 gets 50. With no members the box stays inverted, its
                    // half-extents overflow to negative infinity, and the floor applies.
                    centerInfo.setClusterRadius(Math.max(50.0, Math.max(Math.max(
                            (maxX - minX) / 2.0,
                            (maxY - minY) / 2.0),
                            (maxZ - minZ) / 2.0)));
                }

                // Stepping backward with pred means clusters later in the list are sized first.
                clusterCell = clusterCell.pred();
            }
            if(true == DEBUG)
                break;
        }


    }
}
