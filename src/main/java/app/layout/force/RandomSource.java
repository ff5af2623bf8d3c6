/*
 * The random numbers of one layout run.
 */
package app.layout.force;

import java.util.Random;

public class RandomSource extends Random
{
	RandomSource(long seed)
	{
		super(seed);
	}

	/** A number drawn evenly from min (inclusive) to max (exclusive). */
	public double uniform(double min, double max)
	{
		return min + nextDouble() * (max - min);
	}
}
