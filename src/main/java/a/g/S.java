/*
 * A profile component, held in ProfileSettings.metrics.
 */
package a.g;

public interface S {
}
