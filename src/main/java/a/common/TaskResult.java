/*
 * The result of a background task.
 */
package a.common;

public interface TaskResult {
}
