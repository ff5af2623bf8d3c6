/*
 * The clusters as the cluster stage and its helpers see them: which nodes are centres, the centre
 * of each node, the members of each centre, and the list of centres.
 */
package app.layout.zone;

public interface Zone extends a.d.o.ClusterMap
{
	boolean isCenter(Object node);

	a.i.J getCenter(Object node);

	a.i.J getUnclusteredCenter();

	a.i.k getMembers(Object center);

	a.i.k membersOf(Object center);

	a.i.k getCentersExcept(Object center);

	void dispose();
}
