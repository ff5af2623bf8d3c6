/*
 * A profile component, held in ProfileSettings.mapper.
 */
package a.g;

public interface bU {
}
