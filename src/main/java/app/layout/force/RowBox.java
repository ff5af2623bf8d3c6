/*
 * One bound of the partition grid along y: the line between two neighbouring rows, or an outer
 * edge of the grid.
 */
package app.layout.force;

class RowBox extends ColumnBox
{
	RowBox(int index)
	{
		super(index);
	}
}
