package app.layout;

/**
 * A group of nodes together with one int value per node.
 */
final class NodeGroup {
  /** All nodes in this group. */
  a.i.J[] nodes;
  /** The int values that belong to the nodes. */
  int[] indices;
}
