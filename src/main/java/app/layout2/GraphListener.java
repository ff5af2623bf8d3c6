/*
 * A listener that a GraphVisitor registers on a Diagram.
 */
package app.layout2;

public interface GraphListener {
}
