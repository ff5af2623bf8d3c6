/*
 * Drives a ForceLayouter in ticks. initialize clears the finished and stop flags and prepares the
 * graph, and finish cleans up and releases it. Each tick stores the tick time, the wall-clock
 * start and a fresh time limit on the layouter, then runs step. The iteration count is carried
 * between ticks: step gets the previous count and returns the new one.
 */
package app.layout.force;

import a.d.bp;
import app.layout.Ticker;

/**
 * A tick based driver for a {@link ForceLayouter}.
 */
class LayoutTicker implements Ticker {
  /** The graph view to lay out. */
  private final bp graphView;

  /** The number of iterations. */
  private int iterations;

  private final ForceLayouter owner;

  /** Creates a new ticker for the given graph. */
  public LayoutTicker(ForceLayouter owner, bp pGraphView) {
        this.owner = owner;
        graphView = pGraphView;
    }

    /**
     * Prepares the layouter for the graph and resets the iteration count.
     */
  public void initialize() {
    owner.setFinished(false);
    owner.setStopRequested(false);

    owner.prepare(graphView);
    // Set to zero so that a new run, including after finish, starts its iteration count from
    // scratch.
    iterations = 0;
  }

    /**
     * Passes the times to the layouter and lets it run its iterations.
     * @param pTime the tick time
     */
  public void tick(long pTime) {
        ForceLayouter.setTickTime(owner, pTime);

        // compute the times
        ForceLayouter.setTickStart(owner, System.currentTimeMillis());
        // The limit is set again from getMaxTime on every tick, so each tick gets the full
        // allowance starting from the time just recorded.
        ForceLayouter.setTimeLimit(owner, ForceLayouter.getMaxTime(owner));

        iterations = owner.step(iterations);
    }

  /** Stop the layouter. */
  public void finish() {
        owner.cleanUp();
        owner.release(graphView);
    }

}
