/*
 * A profile component, held in ProfileSettings.policy.
 */
package a.g;

public interface gK {
}
