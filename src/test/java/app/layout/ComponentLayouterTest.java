package app.layout;

import static org.junit.Assert.assertEquals;

import a.d.bp;
import org.junit.Test;

public class ComponentLayouterTest {
  private final bp graph = new bp();
  private final a.i.J a = node(0, 0);
  private final a.i.J b = node(40, 0);
  private final a.i.J c = node(0, 40);
  private final a.i.J d = node(-100, -70);

  private a.i.J node(double x, double y) {
    a.i.J node = graph.createNode();
    graph.a(node, 10, 10);
    graph.c(node, x, y);
    return node;
  }

  /** The triangle a, b, c is one group; the bridge to d keeps d out of it. */
  private void triangleWithBridge() {
    graph.createEdge(a, b);
    graph.createEdge(b, c);
    graph.createEdge(c, a);
    graph.createEdge(d, a);
  }

  @Test
  public void layoutCollapsesEachGroupIntoItsFirstNode() {
    triangleWithBridge();
    ComponentLayouter layouter = new ComponentLayouter(graph);
    layouter.layout();

    assertEquals(1, layouter.groups.length);
    assertEquals(2, graph.v());
    java.awt.Rectangle stored = (java.awt.Rectangle) layouter.nodeBounds.get(a);
    assertEquals(10, stored.width);
    // the first node takes the extent of its group: b and c on either side of it, the diagonal
    // 10√2 away
    assertEquals(2 * Math.sqrt(200) + 10, graph.j_3(a).b(), 2.0);

    layouter.release();
    assertEquals(4, graph.v());
  }

  @Test
  public void centerNodesPutsTheGroupBackAroundItsFirstNode() {
    triangleWithBridge();
    ComponentLayouter layouter = new ComponentLayouter(graph);
    layouter.layout();
    graph.c(a, 300, 200);
    layouter.centerNodes();

    assertEquals(4, graph.v());
    assertEquals(10, graph.j_3(a).b(), 0);
    // the circle of the group is turned and shifted as a whole
    double bc = Math.hypot(graph.c_7(b) - graph.c_7(c), graph.b_6(b) - graph.b_6(c));
    assertEquals(2 * Math.sqrt(200), bc, 1e-9);
    assertEquals(-100, graph.c_7(d), 0);
  }

  @Test
  public void groupLiesAroundItsFirstNodeWithoutOverlappingIt() {
    // a's first edge comes in, so c would be the first node put back into the view
    graph.createEdge(c, a);
    graph.createEdge(a, b);
    graph.createEdge(b, c);
    ComponentLayouter layouter = new ComponentLayouter(graph);
    layouter.layout();
    layouter.centerNodes();
    for (a.i.J node : new a.i.J[] {b, c}) {
      double distance = Math.hypot(graph.c_7(node) - graph.c_7(a), graph.b_6(node) - graph.b_6(a));
      assertEquals(Math.sqrt(200), distance, 1e-9);
    }
  }

  /** Groups and bounds as layout() leaves them: a at the centre (100, 50), stored at (70, 30). */
  private ComponentLayouter collapsed(double outsideX, double outsideY) {
    a.i.J outside = node(outsideX, outsideY);
    graph.createEdge(a, b);
    graph.createEdge(outside, a);
    graph.c(a, 100, 50);
    graph.c(b, 3, 4);
    ComponentLayouter layouter = new ComponentLayouter(graph);
    a.i.k group = new a.i.k();
    group.add(a);
    group.add(b);
    layouter.groups = new a.i.k[] {group};
    layouter.nodeBounds = graph.e();
    layouter.nodeBounds.a(a, new java.awt.Rectangle(70, 30, 10, 10));
    return layouter;
  }

  @Test
  public void centerNodesTurnsTheGroupAwayFromItsOutsideNeighbours() {
    // the outside neighbour lies (-3, -4) from a: the group turns by cos 0.6, sin 0.8
    collapsed(97, 46).centerNodes();
    // a goes to the origin and is then shifted by its offset (95 - 70, 45 - 30)
    assertEquals(25, graph.c_7(a), 1e-9);
    assertEquals(15, graph.b_6(a), 1e-9);
    // b: (3, 4) turned gives (-1.4, 4.8), shifted
    assertEquals(23.6, graph.c_7(b), 1e-9);
    assertEquals(19.8, graph.b_6(b), 1e-9);
  }

  @Test
  public void centerNodesTurnsTheGroupWhenOneSumIsZero() {
    // the outside neighbour lies straight below a: cos 0, sin -1 turns b's (3, 4) to (4, -3)
    collapsed(100, 150).centerNodes();
    assertEquals(29, graph.c_7(b), 1e-9);
    assertEquals(12, graph.b_6(b), 1e-9);
  }
}
