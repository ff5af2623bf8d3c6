package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

import a.d.bp;
import a.i.J;

public class PresetsAndCurvesTest
{
	@Test
	public void basicSetupLaysOutWithThePresetsAlone()
	{
		bp graph = new bp();
		J a = graph.createNode(), b = graph.createNode();
		graph.c(b, 400, 0);
		graph.createEdge(a, b);
		LayoutContext context = new LayoutContext();
		new BasicLayoutSetup().configure(context);
		assertTrue(context.getFilters().isEmpty());
		context.setMaxIterations(20);
		new ForceLayouter(context).layout(graph);
		// The spring of the preset forces pulls the far node in.
		assertTrue(Math.abs(graph.c_7(b) - graph.c_7(a)) < 400);
	}

	@Test
	public void namedCurves()
	{
		Curve[] curves = { new CubicFunction(), new CubicNegFalloff(), new LinearDecayCurve(), new LinearFunction(),
				new LinearNegCurve(), new LinearNegFalloff(), new QuadFalloff(), new QuadNegCurve(), new SqrtFunction() };
		String[] names = { "Cubic", "Cubic Neg", "Linear Dec 0.5", "Linear 0.75", "Linear 0.75 NEG", "Linear Neg", "Quad",
				"Quad Neg", "Sqrt" };
		// One input inside each curve's range, and one past its cut-off, where the value is 0.
		double[][] cases = { { 0.5, 0.125, -1 }, { 0.5, 0.125, 1 }, { 0.5, 0.75, 2 }, { 0.875, 0.5, 0.75 },
				{ 0.375, 0.5, 0.75 }, { 0.25, 0.75, 1 }, { 0.5, 0.25, 0 }, { 0.5, 0.25, 1 }, { 9, 3, -4 } };
		for (int i = 0; i < curves.length; i++)
		{
			assertEquals(names[i], curves[i].getName());
			assertEquals(names[i], cases[i][1], curves[i].evaluate(cases[i][0]), 1e-12);
			assertEquals(names[i], 0.0, curves[i].evaluate(cases[i][2]), 0.0);
		}
	}
}
