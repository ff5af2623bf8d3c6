/*
 * A profile component, held in ProfileSettings.anchor.
 */
package a.g;

public interface i0 {
}
