/*
 * A profile component, held in ProfileSettings.sorter.
 */
package a.g;

public interface V {
}
