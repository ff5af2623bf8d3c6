/*
 * Handle to a background task: its thread, cancellation, failure and result.
 */
package app.layout2;

import a.common.TaskResult;

public interface TaskHandle {

    Thread getThread();

    void cancel();

    boolean isCancelled();

    Throwable getError();

    TaskResult getResult();
}
