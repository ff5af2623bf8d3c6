/*
 * A grid of columns and rows that partitions the drawing area. A graph takes part in a grid layout
 * through two data providers: under GRID_KEY the grid (given for the graph), under CELL_KEY each
 * node's cell id, made by createCellId. Nodes without a cell id span the whole grid.
 */
package app.layout.grid;

import a.d.a.a_2;
import a.d.a.b_2;
import a.d.a.g;
import a.d.a.h;

import java.util.ArrayList;
import java.util.List;

public class PartitionGrid
{
	/** The data provider key of the grid; the provider gives it for the graph. */
	public static final Object GRID_KEY = "PartitionGrid.GRID_KEY";
	/** The data provider key of the node cell ids (a.d.a.g). */
	public static final Object CELL_KEY = "PartitionGrid.CELL_KEY";

	private final a_2[] columns;
	private final b_2[] rows;

	public PartitionGrid(int rowCount, int columnCount)
	{
		columns = new a_2[columnCount];
		for (int i = 0; i < columnCount; i++)
			columns[i] = new a_2(i);
		rows = new b_2[rowCount];
		for (int i = 0; i < rowCount; i++)
			rows[i] = new b_2(i);
	}

	public a_2[] getColumns()
	{
		return columns;
	}

	public b_2[] getRows()
	{
		return rows;
	}

	/** The id of one cell. */
	public g createCellId(int row, int column)
	{
		return createCellId(row, row, column, column);
	}

	/** The id of the block of cells from the first to the last row and column. */
	public g createCellId(int fromRow, int toRow, int fromColumn, int toColumn)
	{
		List<h> cells = new ArrayList<h>();
		for (int row = fromRow; row <= toRow; row++)
			for (int column = fromColumn; column <= toColumn; column++)
				cells.add(new h(columns[column], rows[row]));
		return new g(cells);
	}
}
