/*
 * One cell of a partition grid: a column and a row.
 */
package app.layout.grid;

public interface CellId
{
	ColumnSpec getColumn();

	RowSpec getRow();
}
