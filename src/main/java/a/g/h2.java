/*
 * A profile component, held in ProfileSettings.labeler.
 */
package a.g;

public interface h2 {
}
