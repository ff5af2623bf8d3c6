/*
 * The rectangle of a node.
 */
package app.layout;

public interface NodeRect
{
	double getWidth();

	double getHeight();

	/** Moves the top-left corner to (x, y). */
	void setLocation(double x, double y);
}
