/*
 * Numeric helpers of the forces.
 */
package app.layout.force;

final class MathUtil
{
	private MathUtil()
	{
	}

	/** x to the power n, for a whole n (a negative n gives the reciprocal). */
	static double power(double x, int n)
	{
		double result = 1.0D;
		for (int i = Math.abs(n); i > 0; i--)
			result *= x;
		return n < 0 ? 1.0D / result : result;
	}
}
