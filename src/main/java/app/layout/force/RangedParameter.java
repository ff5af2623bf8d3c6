/*
 * A force with a user weight: the value, kept within [min, max], multiplies what the force gives.
 * The scale says how a slider maps onto the range.
 */
package app.layout.force;

public class RangedParameter
{
	/** Kinds: a value that starts at the range's minimum, or one that starts at the weight 1. */
	public static final int CONTINUOUS = 0;
	public static final int DEFAULT = 1;

	public static final Scale LINEAR_SCALE = Scale.LINEAR;
	public static final Scale SQUARE_SCALE = Scale.SQUARE;
	public static final Scale FINE_SCALE = Scale.FINE;

	private final OffsetGenerator generator;
	private final double min;
	private final double max;
	private double value;
	private Scale scale = LINEAR_SCALE;

	public RangedParameter(OffsetGenerator generator, int kind, double min, double max)
	{
		this.generator = generator;
		this.min = min;
		this.max = max;
		this.value = kind == DEFAULT ? Math.max(min, Math.min(max, 1.0D)) : min;
	}

	public OffsetGenerator getGenerator()
	{
		return generator;
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = Math.max(min, Math.min(max, value));
	}

	public Scale getScale()
	{
		return scale;
	}

	public void setScale(Scale scale)
	{
		this.scale = scale;
	}
}
