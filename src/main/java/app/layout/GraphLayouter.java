/*
 * The layouter of this package. layout(graph) runs a TimedLayouter around this layouter within the
 * time budget, with the target length taken from the node bounds that a BoundsProvider answers (the
 * largest width or height of a node). As the core layouter, doLayout collapses each node group into
 * its first node (ComponentLayouter), runs a force layout in which a SelectionFilter holds back the
 * nodes not selected under NODE_SUBSET_KEY, and puts the groups back around their first nodes. The
 * force layout keeps the nodes apart by their size (InverseDistanceForce), has no random offsets, so
 * that it stays in the plane the nodes are drawn in, and ends when the time budget is used up.
 */
package app.layout;

import a.d.bp;
import app.layout.force.ForceLayouter;
import app.layout.force.InverseDistanceForce;
import app.layout.force.LayoutContext;
import app.layout.force.LayoutSettings;

import java.awt.geom.Rectangle2D;

public class GraphLayouter implements a.d.ba {
  /** The key of the data provider that selects the nodes the layout may move. */
  public static final Object NODE_SUBSET_KEY = "GraphLayouter.NODE_SUBSET_KEY";

  /** The time a layout may take, in milliseconds. */
  private final long timeBudget;
  /** Enables (non-zero) or disables (zero) the follow-up layouter of the TimedLayouter. */
  private final byte mode;

  public GraphLayouter(long pTimeBudget, byte pMode) {
    timeBudget = pTimeBudget;
    mode = pMode;
  }

  /** Lays out the graph within the time budget. */
  public void layout(bp pGraph) {
    final long lStart = System.currentTimeMillis();
    final a.d.o.x lBounds = new BoundsProvider(this);
    double lTargetLength = 0.0d;
    for (a.i.c nodes = pGraph.m(); nodes.h(); nodes.d()) {
      final Rectangle2D lNodeBounds = lBounds.a(pGraph, nodes.a(), null);
      lTargetLength = Math.max(lTargetLength, Math.max(lNodeBounds.getWidth(), lNodeBounds.getHeight()));
    }
    TimedLayouter.create(this, lTargetLength, timeBudget, mode, lStart).doLayout(pGraph);
  }

  public boolean canLayout(bp pGraph) {
    return true;
  }

  public void doLayout(bp pGraph) {
    final ComponentLayouter lComponents = new ComponentLayouter(pGraph);
    lComponents.layout();
    final LayoutContext lContext = new LayoutContext();
    final LayoutSettings lSettings = new LayoutSettings();
    // this weighs the random offsets, which would push nodes apart off the drawing's plane
    lSettings.setDamping(0.0d);
    lSettings.configure(lContext);
    lContext.add(new InverseDistanceForce());
    lContext.add(new SelectionFilter(NODE_SUBSET_KEY));
    final ForceLayouter lLayouter = new ForceLayouter(lContext);
    lLayouter.setMaxTime(timeBudget);
    lLayouter.layout(pGraph);
    lComponents.centerNodes();
  }
}
