/*
 * ForceLimits whose movement thresholds follow a cool-down factor. Factor 0 gives movementThreshold 0.5
 * and minDisplacement 0.2; factor 1 gives 0.02 for both.
 */
package app.layout.force;

public class AdaptiveForceLimits extends ForceLimits
{

	public AdaptiveForceLimits()
	{
		setMaxTime(Long.MAX_VALUE);
		setCoolDownFactor(1.0D);
	}

	public double getCoolDownFactor()
	{
		return coolDownFactor;
	}

	public void setCoolDownFactor(double coolDownFactor)
	{
		this.coolDownFactor = coolDownFactor;
		applyCoolDown(coolDownFactor);
	}

	private void applyCoolDown(double cooldownFactor)
	{
		double min = 0.02D;
		double max = 0.5D;
		// Linear interpolation; for example, factor 0.5 gives 0.5 - 0.48 × 0.5 = 0.26.
		setMovementThreshold(max - (max - min) * cooldownFactor);
		double minThreshold = 0.02D;
		double maxThreshold = 0.2D;
		setMinDisplacement(maxThreshold - (maxThreshold - minThreshold) * cooldownFactor);
	}

	private double coolDownFactor;
}
