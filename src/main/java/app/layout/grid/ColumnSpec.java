/*
 * A column of a partition grid as the grid placement reads it: its minimum width and its insets.
 */
package app.layout.grid;

public interface ColumnSpec
{
	double getMinWidth();

	double getLeftInset();

	double getRightInset();
}
