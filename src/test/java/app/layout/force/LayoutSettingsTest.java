package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

public class LayoutSettingsTest
{
	@Test
	public void gettersReadWhatTheSettersWrite()
	{
		LayoutSettings settings = new LayoutSettings();
		settings.setDamping(0.4);
		assertEquals(0.4, settings.getDamping(), 0);
		settings.setLimit(7);
		assertEquals(7, settings.getLimit(), 0);
		settings.setRepulsion(0.5);
		assertEquals(0.5, settings.getRepulsion(), 0);
		settings.setGravity(3);
		assertEquals(3, settings.getGravity(), 0);
		settings.setSpringLength(4);
		assertEquals(4, settings.getSpringLength(), 0);
		settings.setLimitValue(Scale.FINE);
		assertEquals(Scale.FINE, settings.getLimitValue());
		settings.setRepulsionCount(2);
		settings.setGravityCount(3);
		assertEquals(2, settings.getRepulsionCount());
		assertEquals(3, settings.getGravityCount());
		// Values are held within each parameter's range: gravity spans 0 to 50.
		settings.setGravity(80);
		assertEquals(50, settings.getGravity(), 0);
	}

	@Test
	public void applyPresetPicksTheFirstMatchingBand()
	{
		LayoutSettings settings = new LayoutSettings();
		settings.applyPreset(0);
		assertEquals(1, settings.getGravityCount());
		assertEquals(1, settings.getRepulsionCount());
		settings.applyPreset(0.1);
		assertEquals(2, settings.getGravityCount());
		assertEquals(1, settings.getRepulsionCount());
		settings.applyPreset(0.75);
		assertEquals(0.1, settings.getDamping(), 0);
		assertEquals(3, settings.getRepulsionCount());
		settings.applyPreset(5);
		assertEquals(2.0, settings.getDamping(), 0);
	}

	@Test
	public void configureAddsTheFiveParameters()
	{
		LayoutContext context = new LayoutContext();
		LayoutSettings settings = new LayoutSettings();
		settings.configure(context);
		assertEquals(5, context.getParameters().size());
		assertTrue(context.getParameters().get(0).getGenerator() instanceof GravityForce);
		assertTrue(context.getParameters().get(2).getGenerator() instanceof RandomOffsetSupplier);
	}
}
