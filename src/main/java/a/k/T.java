/*
 * Comparison of numbers.
 */
package a.k;

public final class T
{
	private T()
	{
	}

	/** Negative, zero or positive as the first value is less than, equal to or greater than the second. */
	public static int a(double first, double second)
	{
		return Double.compare(first, second);
	}
}
