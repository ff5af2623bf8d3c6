/*
 * A node of a TimedLayouter run with the distance it wants to its neighbours: half the layouter's
 * target length plus half the diagonal of the node, so that two neighbours placed the sum of their
 * distances apart keep the target length between their borders.
 */
package app.layout;

import a.d.bp;

final class NodeEntry {
  /** The node. */
  final a.i.J node;
  /** The node's distance to its neighbours. */
  final double distance;

  NodeEntry(TimedLayouter pLayouter, a.i.J pNode, bp pGraph) {
    node = pNode;
    final a.c.o lSize = pGraph.j_3(pNode);
    distance = TimedLayouter.getTargetLength(pLayouter) / 2.0d
        + Math.sqrt(lSize.b() * lSize.b() + lSize.a_4() * lSize.a_4()) / 2.0d;
  }
}
