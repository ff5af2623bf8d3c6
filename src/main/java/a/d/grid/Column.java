/*
 * A column of a partition grid with its index and, once laid out, its position and width.
 */
package a.d.grid;

public interface Column
{
	int getIndex();

	double getPosition();

	double getWidth();

	double getLeftInset();

	double getRightInset();
}
