/*
 * A row of a partition grid as the grid placement reads it: its minimum height and its insets.
 */
package app.layout.grid;

public interface RowSpec
{
	double getMinHeight();

	double getTopInset();

	double getBottomInset();
}
