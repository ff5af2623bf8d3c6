/*
 * Holds the key under which a graph keeps the data provider of its node bounds.
 */
package a.d.a;

public final class e
{
	/** The data provider key of the node bounds. */
	public static final Object f = "a.d.a.e.f";

	private e()
	{
	}
}
