/*
 * A profile component, held in ProfileSettings.filter.
 */
package a.g;

public interface dj {
}
