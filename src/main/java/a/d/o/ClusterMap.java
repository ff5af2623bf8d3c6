/*
 * The clusters as a map from each centre to its members.
 */
package a.d.o;

public interface ClusterMap
{
	/** Whether the node is the centre of a cluster. */
	boolean contains(Object node);

	/** The members of the centre's cluster. */
	a.i.k get(Object center);
}
