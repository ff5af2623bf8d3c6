/*
 * One cell of the spatial grid: the graph nodes whose positions fall into it.
 */
package app.layout.force.grid;

public interface GridCell
{
	a.i.k getNodes();
}
