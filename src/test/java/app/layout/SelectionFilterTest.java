/*
 * Checks that SelectionFilter, keyed by a map stored on the graph, holds back unselected nodes.
 * One test runs a full ForceLayouter pass and checks the coordinates that result. The others only
 * prepare the layout data and apply the filter once, then read each node's inertia and mobility.
 * Each test calls select() only when it needs the map, so the map's absence can also be tested.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import a.d.bp;
import app.layout.force.ForceLayouter;
import app.layout.force.LayoutContext;
import app.layout.force.LayoutData;
import app.layout.force.LayoutSettings;
import org.junit.Test;

public class SelectionFilterTest {
  /**
   * The same key links the map that select() stores with the key the filter is built with; if the
   * two differ, the filter finds no selection.
   */
  private static final Object KEY = "selected";
  private final bp graph = new bp();
  private final a.i.J held = graph.createNode();
  private final a.i.J moving = graph.createNode();

  public SelectionFilterTest() {
    graph.a(held, 10, 10);
    graph.a(moving, 10, 10);
    graph.c(held, 0, 0);
    graph.c(moving, 300, 100);
    graph.createEdge(held, moving);
  }

  private void select() {
    a.i.n selection = graph.e();
    selection.a(held, Boolean.FALSE);
    selection.a(moving, Boolean.TRUE);
    graph.a(KEY, selection);
  }

  @Test
  public void forceRunMovesOnlySelectedNodes() {
    select();
    LayoutContext context = new LayoutContext();
    // The settings are configured before the filter is added, so the filter joins the configured
    // context.
    new LayoutSettings().configure(context);
    context.add(new SelectionFilter(KEY));
    new ForceLayouter(context).layout(graph);
    assertEquals(0, graph.c_7(held), 0);
    assertEquals(0, graph.b_6(held), 0);
    assertNotEquals(300, graph.c_7(moving), 1e-6);
  }

  /**
   * prepare builds the LayoutData without running any iteration, so the values read afterwards
   * come from the filter alone.
   */
  private LayoutData apply() {
    ForceLayouter layouter = new ForceLayouter(new LayoutContext());
    layouter.prepare(graph);
    LayoutData data = layouter.getData();
    new SelectionFilter(KEY).apply(null, data);
    return data;
  }

  @Test
  public void unselectedNodesAreHeld() {
    select();
    LayoutData data = apply();
    // An unselected node gets inertia 1 and mobility 0, which is why held keeps both of its
    // coordinates at 0 in the full run.
    assertEquals(1.0, data.getNodeInfo(held).getInertia(), 0);
    assertEquals(0.0, data.getNodeInfo(held).getMobility(), 0);
    assertEquals(1.0, data.getNodeInfo(moving).getMobility(), 0);
  }

  @Test
  public void withoutSelectionNothingChanges() {
    // No map is stored under KEY here, so the filter leaves every node at its default mobility of
    // 1.
    LayoutData data = apply();
    assertEquals(1.0, data.getNodeInfo(held).getMobility(), 0);
  }
}
