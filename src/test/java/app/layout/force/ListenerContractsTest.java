/*
 * Runs a ForceLayouter with recording proxies in place of its handler, a listening step and a
 * layout listener, and checks the exact order of method names each one receives. The proxies share
 * nothing but their call lists. One test runs three iterations and changes the graph mid-run.
 * Another ends the run in its first step, and a third checks which endpoint type is the source.
 */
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
		// Answers false to every boolean query.
		return recorder(type, calls, false);
	}

	/** A recorder that answers each query with the given value. */
	static <T> T recorder(Class<T> type, final List<String> calls, final boolean answer)
	{
		// Each call appends its method name in call order. Boolean methods return answer and all
		// others return null, so only interfaces whose other methods return void or an object can
		// be recorded; null for another primitive return type fails when it is unboxed.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			calls.add(method.getName());
			return method.getReturnType() == boolean.class ? Boolean.valueOf(answer) : null;
		}));
	}

	/**
	 * Joining both interfaces lets one proxy be added as a step and registered as a listener, so
	 * its single list interleaves both roles.
	 */
	interface ListeningStep extends LayoutStep, LayoutListener2
	{
	}

	@Test
	public void engineCallsTheListenersAtItsMoments()
	{
		final a.d.bG graph = new a.d.bG(new a.d.bp());
		LayoutGraphListenerTest.node(graph, 0, 0);
		final a.i.J gone = LayoutGraphListenerTest.node(graph, 40, 0);
		final List<String> handlerCalls = new ArrayList<String>();
		final List<String> stepCalls = new ArrayList<String>();
		final List<String> listenerCalls = new ArrayList<String>();
		final LayoutListener listener = recorder(LayoutListener.class, listenerCalls);
		LayoutContext context = new LayoutContext();
		// With defaults off and a cap of 3 iterations, the expected lists hold three
		// handleIteration calls and three apply calls.
		context.setDefaultsEnabled(false);
		context.setMaxIterations(3);
		context.setHandler(recorder(LayoutHandler.class, handlerCalls));
		final ListeningStep inner = recorder(ListeningStep.class, stepCalls);
		// Registers the recording listener on the data in iteration 0 and calls j on the graph
		// with gone in iteration 1; the post and removeItem entries expected below follow that
		// call.
		context.add(new LayoutStep()
		{
			public void apply(Simulation iteration, LayoutData data)
			{
				if (iteration.getIterationCount() == 0)
					data.addListener(listener);
				if (iteration.getIterationCount() == 1)
					graph.j(gone);
			}
		});
		context.add(inner);
		context.addListener(inner);

		ForceLayouter layouter = new ForceLayouter(context);
		// Attached before layout starts, so it is already listening when iteration 1 changes the
		// graph.
		graph.addListener(new LayoutGraphListener(layouter, graph));
		layouter.layout(graph);

		// Four set-up calls come first, then one handleIteration for each iteration the cap
		// allows.
		assertEquals(java.util.Arrays.asList("reset", "handleParameters", "handleNodes", "handleDamping",
				"handleIteration", "handleIteration", "handleIteration"), handlerCalls);
		assertEquals(java.util.Arrays.asList("layoutStarted", "apply", "apply", "apply", "layoutFinished"), stepCalls);
		// The removal's task is posted, the node leaves the run, and the node left is written back.
		assertEquals(java.util.Arrays.asList("onStart", "isRunning", "onStep", "isStopped", "isRunning", "onStep",
				"isStopped", "post", "removeItem", "isRunning", "onStep", "setPosition", "setX", "setY", "setDepth",
				"setWidth", "setHeight", "setRadius", "setOffset"), listenerCalls);
	}

	@Test
	public void aStoppedListenerEndsTheRunAndARunningOneGetsNoStepNotice()
	{
		a.d.bp graph = new a.d.bp();
		LayoutGraphListenerTest.node(graph, 0, 0);
		final List<String> calls = new ArrayList<String>();
		// Answering true to every query makes isRunning and isStopped both true, so the listener
		// gets no onStep and the run ends after its first step.
		final LayoutListener listener = recorder(LayoutListener.class, calls, true);
		LayoutContext context = new LayoutContext();
		context.setDefaultsEnabled(false);
		context.add((iteration, data) -> data.addListener(listener));
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		assertEquals(1, layouter.step(0));
		assertEquals(java.util.Arrays.asList("onStart", "isRunning", "isStopped"), calls);
	}

	@Test
	public void onlyTypeZeroIsTheSourceEnd()
	{
		// Only TYPE_SOURCE reports a source; TYPE_TARGET and the unlisted value 7 do not. Null
		// arguments are enough for this check.
		assertTrue(new EdgeEndpoint(null, null, EdgeEndpoint.TYPE_SOURCE).isSource());
		assertFalse(new EdgeEndpoint(null, null, EdgeEndpoint.TYPE_TARGET).isSource());
		assertFalse(new EdgeEndpoint(null, null, (byte) 7).isSource());
	}
}
