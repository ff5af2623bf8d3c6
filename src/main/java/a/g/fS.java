/*
 * A profile component, held in ProfileSettings.pathCalculator.
 */
package a.g;

public interface fS {
}
