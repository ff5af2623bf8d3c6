/*
 * A profile component, held in ProfileSettings.orientation.
 */
package a.g;

public interface hl {
}
