/*
 * Runs the inherited layout step on the graph and then, if enough conditions hold, a second
 * layouter of type a.d.j.f that is limited to whatever remains of the time budget and, like the
 * core layouter, holds back the nodes not selected under GraphLayouter.NODE_SUBSET_KEY. The
 * follow-up runs only when mode is non-zero, the graph has a data provider under
 * GraphLayouter.NODE_SUBSET_KEY, and the budget measured from startTime is not used up. Before it
 * runs, node entries are ordered with a comparator that fills a map, and that map is registered
 * under a.d.j.f.ak. The provider under a.d.a.e.f is taken off during the run and put back
 * afterwards. startTime must come from the same millisecond clock as System.currentTimeMillis.
 */
package app.layout;

import a.d.ba;
import a.d.bp;

/**
 * Layout stage that runs its core layouter and, if time of its budget is left,
 * continues with a further layouter for the remaining time.
 */
class TimedLayouter extends a.d.G {

  /** Value handed to the follow-up layouter, rounded up. */
  private double targetLength;

  /** The time that may be used for this run. */
  private long timeBudget;

  /** The time this run has started, in milliseconds. */
  private long startTime;

  /** Enables (non-zero) or disables (zero) the follow-up layouter. */
  private byte mode;

  /** Creates a new instance for the given graph. */
  private TimedLayouter(ba pGraph) {
    super(pGraph);
  }

  /**
   * Creates a TimedLayouter, with the given graph, target length, time budget, mode and start
   * time.
   */
  static TimedLayouter create(ba pGraph, double pTargetLength, long pTimeBudget,
      byte pMode, long pStartTime)
  {
    // Values are stored without checks; a budget of zero or less means the follow-up layouter
    // never runs.
    TimedLayouter lResult = new TimedLayouter(pGraph);
    lResult.setTargetLength(pTargetLength);
    lResult.setTimeBudget(pTimeBudget);
    lResult.setMode(pMode);
    lResult.setStartTime(pStartTime);
    return lResult;
  }

  public double getTargetLength() {
    return targetLength;
  }

  public void setTargetLength(double pTargetLength) {
    targetLength = pTargetLength;
  }

  public long getTimeBudget() {
    return timeBudget;
  }

  public void setTimeBudget(long pTimeBudget) {
    timeBudget = pTimeBudget;
  }

  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long pStartTime) {
    startTime = pStartTime;
  }

  public byte getMode() {
    return mode;
  }

  public void setMode(byte pMode) {
    mode = pMode;
  }

  public boolean canLayout(bp pGraph) {
    return b(pGraph);
  }

  /**
   * Sorts an entry for every node with a comparator on the given map and
   * returns the comparator's result.
   */
  private boolean placeNodes(bp pGraph, a.i.n pDistances) {
    // One NodeEntry is built per node, in the order pGraph.m() yields them, and the list is handed
    // to a.c.v.a with the comparator; only the comparator's succeeded flag decides whether
    // doLayout goes on.
    a.i.i lNodes = new a.i.i();
    for (a.i.c nodes = pGraph.m(); nodes.h(); nodes.d()) {
      a.i.J node = nodes.a();
      lNodes.add(new NodeEntry(this, node, pGraph));
    }
    NodeEntryComparator lComparator = new NodeEntryComparator(pDistances);
    a.c.v.a(lNodes, lComparator);
    return lComparator.succeeded();
  }

  @Override
  public void doLayout(bp pGraph) {
    a(pGraph);

    // Example: startTime 1000, now 1600, budget 2000 gives timeLeft 1400, which becomes the
    // follow-up's limit; if now is 3200, timeLeft is -200 and the follow-up is skipped.
    long timeUsed = System.currentTimeMillis() - startTime;
    long timeLeft = timeBudget - timeUsed;

    // the follow-up layouter only runs if enabled, if the key is registered
    // and if there is time left
    if (mode != 0) {
      if (pGraph.a(GraphLayouter.NODE_SUBSET_KEY) != null) {
        if (timeLeft > 0) {
          a.i.n lDistances = a.k.W.a();
          // If the comparator reports failure, doLayout returns before the map is registered or
          // the undoer is created, so the graph keeps only the first layout.
          if (!placeNodes(pGraph, lDistances))
            return;
          // register the map so the follow-up layouter can use it
          pGraph.a(a.d.j.f.ak, lDistances);

          // i() is called before any further change and a() only at the very end, after the map
          // key is removed; new steps belong between these two calls.
          a.k.k lUndoer = new a.k.k(pGraph);
          lUndoer.i();

          // remove this data provider while the follow-up layouter runs
          a.i.q lBounds = pGraph.a(a.d.a.e.f);
          if (lBounds != null) {
            pGraph.b_5(a.d.a.e.f);
          }

          // use the follow-up layouter for the time remaining
          a.d.j.f lRemainingLayouter = new a.d.j.f();
          lRemainingLayouter.a(timeLeft);
          lRemainingLayouter.d((byte) 3);
          // The target length is rounded up to an int, e.g. 12.2 becomes 13.
          lRemainingLayouter.a((int)Math.ceil(getTargetLength()));
          lRemainingLayouter.c((byte) 0);
          lRemainingLayouter.b((byte) 1);
          lRemainingLayouter.d(false);
          // hold back the nodes not selected, as the core layouter does
          lRemainingLayouter.a(new SelectionFilter(GraphLayouter.NODE_SUBSET_KEY));
          lRemainingLayouter.doLayout(pGraph);

          if (lBounds != null) {
            // register the data provider again
            pGraph.a(a.d.a.e.f, lBounds);
          }
          // clean up
          pGraph.b_5(a.d.j.f.ak);
          lUndoer.a();
        }
      }
    }

  }

  /**
   * Static accessor that reads the field directly and returns the same value as getTargetLength().
   */
  static double getTargetLength(TimedLayouter pLayouter) {
    return pLayouter.targetLength;
  }

}
