/*
 * A profile component, held in ProfileSettings.routing.
 */
package a.g;

public interface k {
}
