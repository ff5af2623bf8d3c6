/*
 * Runs a layout later: the index is fixed at construction, and each run passes it, together with
 * the scheduler, to the static LayoutScheduler.runLayout, so running the task twice repeats the
 * same call.
 */
package app.layout;

/** Task that lets its scheduler run the layout with the stored index. */
class ReLayoutTask implements Runnable {

  /** The scheduler to notify when the task is executed. */
  private final LayoutScheduler owner;
  /** The index of the layout run. */
  private int layoutIndex;

  /**
   * Creates a new layout task.
   * @param pOwner the scheduler to notify when the task is executed
   * @param pLayoutIndex The index of the layout run.
   */
  ReLayoutTask(LayoutScheduler pOwner, int pLayoutIndex) {
    this.owner = pOwner;
    layoutIndex = pLayoutIndex;
  }

  public void run() {
      LayoutScheduler.runLayout(this.owner, this.layoutIndex);
  }

}
