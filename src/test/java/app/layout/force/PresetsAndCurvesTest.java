/*
 * Checks that BasicLayoutSetup alone configures a context that has no filters and that, within 20
 * iterations, brings two connected nodes that start 400 apart closer together.
 */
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
}
