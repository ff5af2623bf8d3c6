/*
 * A square-celled grid over the x/y bounds of a run's node positions, with about as many cells
 * per side as the square root of the node count. The surrounding cells of a cell are the ring of
 * cells right around it; its neighbour cells are the next ring out. A cell's threshold is half a
 * cell side.
 */
package app.layout.force.grid;

import app.layout.force.LayoutContext2;
import app.layout.force.Vector32;

import java.util.ArrayList;
import java.util.List;

public class Grid
{
	private final NodeCell[][] cells;
	private final double minX;
	private final double minY;
	private final double cellSize;

	public Grid(LayoutContext2 context)
	{
		double x0 = Double.MAX_VALUE, y0 = Double.MAX_VALUE, x1 = -Double.MAX_VALUE, y1 = -Double.MAX_VALUE;
		for (a.i.c c = context.getGraph().m(); c.h(); c.d())
		{
			Vector32 p = context.getNode(c.a()).getPosition();
			x0 = Math.min(x0, p.getX());
			y0 = Math.min(y0, p.getY());
			x1 = Math.max(x1, p.getX());
			y1 = Math.max(y1, p.getY());
		}
		if (x0 > x1)
			x0 = y0 = x1 = y1 = 0.0D;
		int perSide = Math.max(1, (int) Math.ceil(Math.sqrt(context.getNodeCount())));
		minX = x0;
		minY = y0;
		cellSize = Math.max(Math.max(x1 - x0, y1 - y0) / perSide, 1.0D);
		int columns = (int) ((x1 - x0) / cellSize) + 1;
		cells = new NodeCell[(int) ((y1 - y0) / cellSize) + 1][columns];
		for (int row = 0; row < cells.length; row++)
			for (int column = 0; column < columns; column++)
				cells[row][column] = new NodeCell(row, column, cellSize / 2.0D);
		for (a.i.c c = context.getGraph().m(); c.h(); c.d())
		{
			Vector32 p = context.getNode(c.a()).getPosition();
			((NodeCell) getCell(p.getX(), p.getY())).add(c.a(), p);
		}
		for (NodeCell[] row : cells)
			for (NodeCell cell : row)
				cell.close();
	}

	/** The cell at the given point; points outside the grid fall into the nearest border cell. */
	public GridCell getCell(double x, double y)
	{
		int row = Math.min(Math.max((int) Math.floor((y - minY) / cellSize), 0), cells.length - 1);
		int column = Math.min(Math.max((int) Math.floor((x - minX) / cellSize), 0), cells[0].length - 1);
		return cells[row][column];
	}

	public GridCell[][] getCells()
	{
		return cells;
	}

	/** The cells that touch the given cell. */
	public List getSurroundingCells(GridCell cell)
	{
		return ring((NodeCell) cell, 1);
	}

	/** The cells two steps away from the given cell. */
	public List getNeighborCells(GridCell cell)
	{
		return ring((NodeCell) cell, 2);
	}

	private List ring(NodeCell cell, int distance)
	{
		List<NodeCell> result = new ArrayList<NodeCell>();
		for (int row = cell.row - distance; row <= cell.row + distance; row++)
			for (int column = cell.column - distance; column <= cell.column + distance; column++)
				if (row >= 0 && row < cells.length && column >= 0 && column < cells[row].length
						&& Math.max(Math.abs(row - cell.row), Math.abs(column - cell.column)) == distance)
					result.add(cells[row][column]);
		return result;
	}
}
