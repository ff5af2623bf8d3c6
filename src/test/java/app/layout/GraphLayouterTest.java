/*
 * Checks GraphLayouter and its helpers on small graphs. A subset map stored under NODE_SUBSET_KEY
 * limits which nodes move, and groups of cycles must end apart. A long chain must finish within a
 * wall-clock bound, LayoutScheduler's re-layout task must run on the graph that add returned, and
 * BoundsProvider must answer a node's rectangle. JUnit builds a fresh instance for each test, so
 * every test that uses the fixture graph starts from the constructor's values.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import a.d.bp;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

public class GraphLayouterTest {
  private final bp graph = new bp();
  private final a.i.J held = graph.createNode();
  private final a.i.J moving = graph.createNode();

  public GraphLayouterTest() {
    graph.a(held, 20, 10);
    graph.a(moving, 20, 10);
    graph.c(held, 0, 0);
    graph.c(moving, 300, 100);
    graph.createEdge(held, moving);
    // held maps to FALSE and moving to TRUE, so only moving may change in the tests that lay out
    // this graph.
    a.i.n subset = graph.e();
    subset.a(held, Boolean.FALSE);
    subset.a(moving, Boolean.TRUE);
    graph.a(GraphLayouter.NODE_SUBSET_KEY, subset);
  }

  @Test
  public void layoutMovesOnlyTheSubset() {
    new GraphLayouter(5000, (byte) 0).layout(graph);
    assertEquals(0, graph.c_7(held), 0);
    // moving started at 300, so a shift beyond 1e-6 shows that the layout ran on the selected
    // node.
    assertNotEquals(300, graph.c_7(moving), 1e-6);
  }

  private a.i.J node(bp pGraph, double x, double y) {
    a.i.J node = pGraph.createNode();
    pGraph.a(node, 30, 30);
    pGraph.c(node, x, y);
    return node;
  }

  @Test
  public void groupsDoNotOverlapEachOther() {
    bp cycles = new bp();
    a.i.J hub = node(cycles, 0, 0);
    a.i.J[][] groups = new a.i.J[3][4];
    for (int k = 0; k < 3; k++) {
      for (int i = 0; i < 4; i++)
        groups[k][i] = node(cycles, 50 * k + 20 * i, 35 * i - 20 * k);
      for (int i = 0; i < 4; i++)
        cycles.createEdge(groups[k][i], groups[k][(i + 1) % 4]);
      cycles.createEdge(hub, groups[k][0]);
    }
    new GraphLayouter(5000, (byte) 0).layout(cycles);
    for (int k = 0; k < 3; k++)
      for (int l = 0; l < k; l++)
        for (a.i.J u : groups[k])
          for (a.i.J v : groups[l])
            assertTrue(Math.abs(cycles.c_7(u) - cycles.c_7(v)) >= 30 - 1e-9
                || Math.abs(cycles.b_6(u) - cycles.b_6(v)) >= 30 - 1e-9);
  }

  @Test
  public void coreRunKeepsTheTimeBudget() {
    bp chain = new bp();
    a.i.J last = node(chain, 0, 0);
    for (int i = 1; i < 150; i++)
      chain.createEdge(last, last = node(chain, 40 * i, i % 7 * 13));
    long start = System.currentTimeMillis();
    new GraphLayouter(100, (byte) 0).layout(chain);
    assertTrue(System.currentTimeMillis() - start < 1000);
  }

  @Test
  public void reLayoutTaskLaysOutTheGraphOfItsIndex() {
    LayoutScheduler scheduler = new LayoutScheduler(new GraphLayouter(5000, (byte) 0));
    // Adding the empty graph first places the fixture graph at a later index, so the task must use
    // the value that add returned rather than the first entry.
    scheduler.add(new bp());
    scheduler.reLayout(scheduler.add(graph)).run();
    assertNotEquals(300, graph.c_7(moving), 1e-6);
  }

  @Test
  public void boundsProviderAnswersTheNodeRectangle() {
    Rectangle2D bounds = new BoundsProvider(null).a(graph, moving, null);
    // 290 and 95 are 300 and 100 less half of 20 and of 10.
    assertEquals(new Rectangle2D.Double(290, 95, 20, 10), bounds);
  }
}
