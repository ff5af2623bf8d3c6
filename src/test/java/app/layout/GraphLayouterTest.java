package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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
    a.i.n subset = graph.e();
    subset.a(held, Boolean.FALSE);
    subset.a(moving, Boolean.TRUE);
    graph.a(GraphLayouter.NODE_SUBSET_KEY, subset);
  }

  @Test
  public void layoutMovesOnlyTheSubset() {
    new GraphLayouter(5000, (byte) 0).layout(graph);
    assertEquals(0, graph.c_7(held), 0);
    assertNotEquals(300, graph.c_7(moving), 1e-6);
  }

  @Test
  public void reLayoutTaskLaysOutTheGraphOfItsIndex() {
    LayoutScheduler scheduler = new LayoutScheduler(new GraphLayouter(5000, (byte) 0));
    scheduler.add(new bp());
    scheduler.reLayout(scheduler.add(graph)).run();
    assertNotEquals(300, graph.c_7(moving), 1e-6);
  }

  @Test
  public void boundsProviderAnswersTheNodeRectangle() {
    Rectangle2D bounds = new BoundsProvider(null).a(graph, moving, null);
    assertEquals(new Rectangle2D.Double(290, 95, 20, 10), bounds);
  }
}
