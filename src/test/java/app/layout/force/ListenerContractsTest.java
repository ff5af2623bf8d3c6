package app.layout.force;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ListenerContractsTest
{
	/** An implementation of the interface that records the names of the calls it gets. */
	static <T> T recorder(Class<T> type, final List<String> calls)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			calls.add(method.getName());
			return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
		}));
	}

	interface ListeningStep extends LayoutStep, LayoutListener2
	{
	}

	@Test
	public void engineCallsTheListenersAtItsMoments()
	{
		a.d.bp graph = new a.d.bp();
		LayoutGraphListenerTest.node(graph, 0, 0);
		final List<String> handlerCalls = new ArrayList<String>();
		final List<String> stepCalls = new ArrayList<String>();
		final List<String> listenerCalls = new ArrayList<String>();
		final LayoutListener listener = recorder(LayoutListener.class, listenerCalls);
		LayoutContext context = new LayoutContext();
		context.setDefaultsEnabled(false);
		context.setMaxIterations(3);
		context.setHandler(recorder(LayoutHandler.class, handlerCalls));
		final ListeningStep inner = recorder(ListeningStep.class, stepCalls);
		context.add(new LayoutStep()
		{
			public void apply(Simulation iteration, LayoutData data)
			{
				if (iteration.getIterationCount() == 0)
					data.addListener(listener);
			}
		});
		context.add(inner);
		context.addListener(inner);

		new ForceLayouter(context).layout(graph);

		assertEquals(java.util.Arrays.asList("reset", "handleParameters", "handleNodes", "handleDamping",
				"handleIteration", "handleIteration", "handleIteration"), handlerCalls);
		assertEquals(java.util.Arrays.asList("layoutStarted", "apply", "apply", "apply", "layoutFinished"), stepCalls);
		assertEquals(java.util.Arrays.asList("onStart", "onStep", "onStep", "onStep"), listenerCalls);
	}

	@Test
	public void onlyTypeZeroIsTheSourceEnd()
	{
		assertTrue(new EdgeEndpoint(null, null, EdgeEndpoint.TYPE_SOURCE).isSource());
		assertFalse(new EdgeEndpoint(null, null, EdgeEndpoint.TYPE_TARGET).isSource());
		assertFalse(new EdgeEndpoint(null, null, (byte) 7).isSource());
	}
}
