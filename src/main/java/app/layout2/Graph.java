/*
 * A listener for the changes of graphs; GraphVisitor registers one on every root it visits,
 * and on a Diagram also as a GraphListener.
 */
package app.layout2;

interface Graph extends a.graph.GraphListener, GraphListener {
}
