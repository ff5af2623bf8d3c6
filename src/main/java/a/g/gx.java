/*
 * A profile component, held in ProfileSettings.balancer.
 */
package a.g;

public interface gx {
}
