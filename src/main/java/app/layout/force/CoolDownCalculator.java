/*
 * Settings that add a CoolDownListener, an AdaptiveForceLimits and a NodeRemover to a context. The
 * listener reads this factor and stores per-node factors on the graph under coolDownFactorKey.
 */
package app.layout.force;

public class CoolDownCalculator extends AbstractSettings
{

	public CoolDownCalculator(double factor)
	{
		this.factor = factor;
	}

	public void configure(LayoutContext context)
	{
		super.configure(context);
		context.add(new CoolDownListener(this));
		AdaptiveForceLimits limits = new AdaptiveForceLimits();
		limits.setCoolDownFactor(factor);
		context.addFilter(limits);
		context.setHandler(new NodeRemover(this));
	}

	public double getFactor()
	{
		return factor;
	}

	public void setFactor(double factor)
	{
		this.factor = factor;
	}

	public static final Object coolDownFactorKey = "CoolDownCalculator.DP_KEY_COOL_DOWN_FACTOR";
	private double factor;

}
