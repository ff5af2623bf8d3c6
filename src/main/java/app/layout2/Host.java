/*
 * The editor view a snapper works for: its diagram and its zoom scale.
 */
package app.layout2;

public interface Host {

    Diagram getDiagram();

    double getScale();
}
