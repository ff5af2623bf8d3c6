/*
 * Layout step that stores a per-node cool-down factor map on the graph, unless the calculator's
 * factor is 0. The map is filled component by component from a.e.aK.f, and every node gets
 * computeFactor of its component's size.
 */
package app.layout.force;

class CoolDownListener
	implements LayoutStep
{

	CoolDownListener(CoolDownCalculator cooldownCalculator)
	{
		calculator = cooldownCalculator;
		step = 0.1D;
	}

	public void apply(Simulation iteration, LayoutData data)
	{
		boolean debug = LayoutSettings.DEBUG;
		if (calculator.getFactor() == 0.0D)
			return;
		a.d.bp graph = data.getGraph();
		a.i.n nodeFactors = graph.e();
		graph.a(CoolDownCalculator.coolDownFactorKey, nodeFactors);
		a.i.k[] components = a.e.aK.f(graph);
		int i = 0;
		do
		{
			if (i >= components.length)
				break;
			a.i.k component = components[i];
			a.i.c itr = component.a_4();
			do
			{
				if (!itr.h())
					break;
				a.i.J item = itr.a();
				// The value depends only on the component size, so all members of a component
				// share it.
				double factor = computeFactor(component.size());
				nodeFactors.a(item, factor);
				itr.d();
			} while (!debug);
			i++;
		} while (!debug);
	}

	double computeFactor(int numMembers)
	{
		// Example with calculator factor 0.01: a component of 4 gives 0.1 / 4 = 0.025, which is
		// kept; one of 20 gives 0.005, which is raised to 0.01; any component above 32 members
		// gets 0.01.
		double factor = step / numMembers;
		if (factor < calculator.getFactor() || numMembers > 32)
			factor = calculator.getFactor();
		System.out.println("returning factor " + factor);
		return factor;
	}

	private final CoolDownCalculator calculator;
	private double step;
}
