/*
 * Keeps graphs to be laid out by one GraphLayouter, each under the index add gave it, and hands out
 * ReLayoutTasks that lay a graph out again when they run.
 */
package app.layout;

import a.d.bp;

import java.util.ArrayList;
import java.util.List;

class LayoutScheduler {
  private final GraphLayouter layouter;
  private final List<bp> graphs = new ArrayList<bp>();

  LayoutScheduler(GraphLayouter pLayouter) {
    layouter = pLayouter;
  }

  /** Adds a graph and returns its index. */
  int add(bp pGraph) {
    graphs.add(pGraph);
    return graphs.size() - 1;
  }

  /** A task that lays out the graph of the given index when it runs. */
  Runnable reLayout(int pIndex) {
    return new ReLayoutTask(this, pIndex);
  }

  /** Lays out the graph of the given index. */
  static void runLayout(LayoutScheduler pScheduler, int pIndex) {
    pScheduler.layouter.layout(pScheduler.graphs.get(pIndex));
  }
}
