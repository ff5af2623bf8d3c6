/*
 * A profile component, held in ProfileSettings.strategy.
 */
package a.g;

public interface aZ {
}
