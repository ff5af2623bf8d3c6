/*
 * Orders node entries by distance. Each entry it compares has its distance put into the given node
 * map; once it meets a distance that is not a positive number, succeeded() answers false.
 */
package app.layout;

import java.util.Comparator;

final class NodeEntryComparator implements Comparator<NodeEntry> {
  /** Receives the distance of each compared entry's node. */
  private final a.i.n distances;
  private boolean succeeded = true;

  NodeEntryComparator(a.i.n pDistances) {
    distances = pDistances;
  }

  public int compare(NodeEntry pFirst, NodeEntry pSecond) {
    record(pFirst);
    record(pSecond);
    return a.k.T.a(pFirst.distance, pSecond.distance);
  }

  private void record(NodeEntry pEntry) {
    if (!(pEntry.distance > 0.0d)) {
      succeeded = false;
    }
    distances.a(pEntry.node, Double.valueOf(pEntry.distance));
  }

  /** Whether every compared entry had a positive distance. */
  boolean succeeded() {
    return succeeded;
  }
}
