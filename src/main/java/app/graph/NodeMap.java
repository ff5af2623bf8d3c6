/*
 * A map from nodes to values.
 */
package app.graph;

public interface NodeMap extends DataProvider
{
}
