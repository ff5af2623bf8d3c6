/*
 * A row of a partition grid with its index and, once laid out, its position and height.
 */
package a.d.grid;

public interface Row
{
	int getIndex();

	double getPosition();

	double getHeight();

	double getTopInset();

	void setTopInset(double inset);

	double getBottomInset();

	double getMinHeight();

	void setMinHeight(double minHeight);
}
