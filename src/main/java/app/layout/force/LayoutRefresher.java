/*
 * A step of a force layout run that applies the owning heuristic's current result to the graph. It
 * then removes the data provider under LayoutHeuristic.RESULT_KEY, so the key does not outlast the
 * step.
 */
package app.layout.force;

/**
 * <code>LayoutStep</code> that hands the current result of the heuristic
 * to the graph.
 */
class LayoutRefresher implements LayoutStep {
  /**
   * a backpointer to the heuristic.
   */
  private final LayoutHeuristic owner;

  LayoutRefresher(LayoutHeuristic owner) {
        this.owner = owner;
    }

    /**
     * Passes the heuristic's result to the graph and removes the result key.
     * @param pLayout the current layout
     * @param pData the data object
     */
    public void apply(Simulation pLayout, LayoutData pData) {
        // update results
        pData.getGraph().a(LayoutHeuristic.getResult(owner));
        pData.getGraph().b_5(LayoutHeuristic.RESULT_KEY);
    }

}
