/*
 * Is told of every change of a BaseGraph.
 */
package a.graph;

public interface GraphListener extends a.i.p
{
}
