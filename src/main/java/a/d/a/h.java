/*
 * One cell of a partition grid: the column b() and the row a().
 */
package a.d.a;

public class h implements app.layout.grid.CellId
{
	private final a_2 column;
	private final b_2 row;

	public h(a_2 column, b_2 row)
	{
		this.column = column;
		this.row = row;
	}

	/** The column of the cell. */
	public a_2 b()
	{
		return column;
	}

	/** The row of the cell. */
	public b_2 a()
	{
		return row;
	}

	public a_2 getColumn()
	{
		return column;
	}

	public b_2 getRow()
	{
		return row;
	}
}
