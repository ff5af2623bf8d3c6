/*
 * A profile component, held in ProfileSettings.options.
 */
package a.g;

public interface jo {
}
