/*
 * Makes node maps that belong to no graph.
 */
package a.k;

public final class W
{
	private W()
	{
	}

	/** A new, empty node map. */
	public static a.i.n a()
	{
		return new a.i.n();
	}
}
