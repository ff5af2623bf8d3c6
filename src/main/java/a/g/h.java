/*
 * A profile component, held in ProfileSettings.bendHandler.
 */
package a.g;

public interface h {
}
