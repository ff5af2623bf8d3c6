/*
 * Checks when TimedLayouter adds a follow-up pass after its core layouter. The core only counts
 * its calls, so any change of coordinates must come from the follow-up. Each case varies one
 * input: the mode byte, the subset map, the start time against the budget of 5000, or the target
 * length. A final test checks that stepping a ForceLayouter through its Ticker gives the same end
 * positions as layout().
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import a.d.bp;
import app.layout.force.ForceLayouter;
import app.layout.force.LayoutContext;
import app.layout.force.LayoutSettings;
import org.junit.Test;

public class TimedLayouterTest {
  private final bp graph = new bp();
  private final a.i.J first = graph.createNode();
  private final a.i.J second = graph.createNode();
  /**
   * JUnit creates a new instance per test, so this counter starts at 0 each time.
   */
  private int coreRuns;

  /** The core layouter: counts its runs and moves nothing. */
  private final a.d.ba core = new a.d.ba() {
    public boolean canLayout(bp pGraph) {
      return true;
    }

    public void doLayout(bp pGraph) {
      coreRuns++;
    }
  };

  public TimedLayouterTest() {
    graph.a(first, 10, 10);
    graph.a(second, 10, 10);
    graph.c(first, 0, 0);
    graph.c(second, 400, 0);
    graph.createEdge(first, second);
  }

  private void selectAll() {
    a.i.n subset = graph.e();
    subset.a(first, Boolean.TRUE);
    subset.a(second, Boolean.TRUE);
    graph.a(GraphLayouter.NODE_SUBSET_KEY, subset);
  }

  /**
   * The follow-up never replaces the core: every case expects exactly one core run, whether or not
   * anything follows it.
   */
  private void run(double targetLength, byte mode, long startTime) {
    TimedLayouter.create(core, targetLength, 5000, mode, startTime).doLayout(graph);
    assertEquals(1, coreRuns);
  }

  @Test
  public void followUpRunsForTheTimeLeft() {
    selectAll();
    a.i.n bounds = graph.e();
    // The map stored under a.d.a.e.f must be the same object after the run, and nothing may be
    // left under a.d.j.f.ak.
    graph.a(a.d.a.e.f, bounds);
    run(20, (byte) 1, System.currentTimeMillis());
    assertNotEquals(400, graph.c_7(second), 1e-6);
    assertSame(bounds, graph.a(a.d.a.e.f));
    assertNull(graph.a(a.d.j.f.ak));
  }

  @Test
  public void followUpHoldsBackTheNodesNotSelected() {
    selectAll();
    ((a.i.n) graph.a(GraphLayouter.NODE_SUBSET_KEY)).a(first, Boolean.FALSE);
    run(20, (byte) 1, System.currentTimeMillis());
    assertEquals(0, graph.c_7(first), 0);
    assertEquals(0, graph.b_6(first), 0);
    assertNotEquals(400, graph.c_7(second), 1e-6);
  }

  private void assertOnlyTheCoreRan() {
    // second started at 400; an unchanged value of 400 together with the null check shows that no
    // follow-up pass happened.
    assertEquals(400, graph.c_7(second), 0);
    assertNull(graph.a(a.d.j.f.ak));
  }

  @Test
  public void modeZeroSkipsTheFollowUp() {
    selectAll();
    run(20, (byte) 0, System.currentTimeMillis());
    assertOnlyTheCoreRan();
  }

  @Test
  public void noSubsetSkipsTheFollowUp() {
    run(20, (byte) 1, System.currentTimeMillis());
    assertOnlyTheCoreRan();
  }

  @Test
  public void usedUpBudgetSkipsTheFollowUp() {
    selectAll();
    // The start time is set 6000 ms back, which already exceeds the 5000 passed as the budget, so
    // no time is left for a follow-up.
    run(20, (byte) 1, System.currentTimeMillis() - 6000);
    assertOnlyTheCoreRan();
  }

  @Test
  public void nonPositiveDistanceStopsBeforeTheFollowUp() {
    // half of -40 plus half the diagonal 10√2 is below zero
    selectAll();
    run(-40, (byte) 1, System.currentTimeMillis());
    assertOnlyTheCoreRan();
  }

  @Test
  public void forceLayouterTicksToTheSamePositionsAsLayout() {
    LayoutContext context = new LayoutContext();
    new LayoutSettings().configure(context);
    ForceLayouter layouter = new ForceLayouter(context);
    // With a maximum time of 0, the loop ends only when isFinished reports that the iterations are
    // done, and never by tick's timing.
    layouter.setMaxTime(0);
    Ticker ticker = layouter.createTicker(graph);
    ticker.initialize();
    while (!layouter.isFinished()) {
      ticker.tick(0);
    }
    ticker.finish();
    double x = graph.c_7(second), y = graph.b_6(second);
    // Both nodes are reset to their constructor positions, so the second run starts where the
    // ticked run started.
    graph.c(first, 0, 0);
    graph.c(second, 400, 0);
    new ForceLayouter(context).layout(graph);
    // This check rules out both runs agreeing only because neither of them moved second.
    assertNotEquals(400, x, 1e-6);
    assertEquals(x, graph.c_7(second), 0);
    assertEquals(y, graph.b_6(second), 0);
  }
}
