/*
 * A profile component, held in ProfileSettings.spacing.
 */
package a.g;

public interface ib {
}
