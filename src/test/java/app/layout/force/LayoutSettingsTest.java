/*
 * Checks LayoutSettings in several ways. It tests its getters and setters, and that a value
 * outside a parameter's range is held at the range's end. It tests that applyPreset chooses counts
 * and damping from the band its argument falls in. It tests that configure adds five parameters to
 * a LayoutContext in a fixed order. A last test shows that edge lengths given on the graph, or the
 * context's default length, reach the run's edges.
 */
package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

import a.d.bp;
import a.i.I;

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
		// 0 gives counts 1 and 1; 0.1 gives gravity count 2; 0.75 gives damping 0.1 and repulsion
		// count 3.
		settings.applyPreset(0);
		assertEquals(1, settings.getGravityCount());
		assertEquals(1, settings.getRepulsionCount());
		settings.applyPreset(0.1);
		assertEquals(2, settings.getGravityCount());
		assertEquals(1, settings.getRepulsionCount());
		settings.applyPreset(0.75);
		assertEquals(0.1, settings.getDamping(), 0);
		assertEquals(3, settings.getRepulsionCount());
		// 2.0 is held within the damping range, 0 to 1.
		settings.applyPreset(5);
		assertEquals(1.0, settings.getDamping(), 0);
	}

	@Test
	public void configureAddsTheFiveParameters()
	{
		LayoutContext context = new LayoutContext();
		LayoutSettings settings = new LayoutSettings();
		settings.setDamping(0.4);
		settings.setRepulsion(5);
		settings.setLimit(7);
		settings.configure(context);
		// In order, index 0 is gravity and index 2 is the random offset supplier, whose value is
		// the damping. Index 3 holds the repulsion and index 4 the limit.
		assertEquals(5, context.getParameters().size());
		assertTrue(context.getParameters().get(0).getGenerator() instanceof GravityForce);
		assertTrue(context.getParameters().get(2).getGenerator() instanceof RandomOffsetSupplier);
		// Each setter writes its own parameter: damping, repulsion, limit.
		assertEquals(0.4, context.getParameters().get(2).getValue(), 0);
		assertEquals(5, context.getParameters().get(3).getValue(), 0);
		assertEquals(7, context.getParameters().get(4).getValue(), 0);
	}

	@Test
	public void edgeLengthKeyReachesTheRun()
	{
		// Two different defaults show that the zero-length edge takes the context's default and
		// not a fixed number.
		for (double defaultLength : new double[] { 50, 70 })
		{
			bp graph = new bp();
			I given = graph.createEdge(graph.createNode(), graph.createNode());
			I zero = graph.createEdge(graph.createNode(), graph.createNode());
			a.i.n lengths = graph.e();
			lengths.a(given, 80);
			// An edge with length 0 is given the default, while the edge with 80 keeps its 80.
			lengths.a(zero, 0);
			graph.a(LayoutContext.EDGE_LENGTH_KEY, lengths);
			LayoutContext context = new LayoutContext();
			context.setDefaultEdgeLength(defaultLength);
			new LayoutSettings().configure(context);
			// One iteration is enough to create the run data whose edge lengths are read.
			context.setMaxIterations(1);
			ForceLayouter layouter = new ForceLayouter(context);
			layouter.prepare(graph);
			layouter.step(0);
			assertEquals(80, layouter.getData().getEdge(given).getLength(), 0.0);
			assertEquals(defaultLength, layouter.getData().getEdge(zero).getLength(), 0.0);
		}
	}
}
