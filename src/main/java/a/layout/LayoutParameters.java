/*
 * The layout parameters of one group graph.
 */
package a.layout;

public class LayoutParameters {
}
