package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Test;

import a.d.bp;
import a.i.J;

public class AdaptiveDampingTest
{
	/**
	 * A constant push of 1 on the end of a three-node path, of mass 2 from its one edge, moves it
	 * 0.5; the next iteration sees it speed up and damps by 0.04 × 0.5; the one after sees it slow
	 * down by 0.01 × that, and the damping kept on the node falls by 0.01 × the slow-down.
	 */
	@Test
	public void dampingModelSlowsASpeedingLinkedNode()
	{
		bp graph = new bp();
		J node = graph.createNode(), middle = graph.createNode();
		graph.createEdge(node, middle);
		graph.createEdge(middle, graph.createNode());
		LayoutContext context = new LayoutContext();
		context.setDefaultsEnabled(false);
		context.setMaxIterations(3);
		context.setDampingModel(new AdaptiveDamping());
		context.add((OffsetGenerator) (n, iteration, result) -> {
			result.set(1, 0, 0);
			return result;
		});
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		double start = layouter.getData().getNode(node).getX();
		layouter.step(0);
		double damped = 0.0399999 * 0.5;
		assertEquals(0.5 + 0.5 * (1 - damped) + 0.5 * (1 - damped + 0.01 * 0.5 * damped),
				layouter.getData().getNode(node).getX() - start, 1e-9);
	}

	@Test
	public void dampingIsClampedAndOffForMassOne()
	{
		AdaptiveDamping model = new AdaptiveDamping();
		NodeInfo node = new NodeInfo(null, 0, 0, 10, 10, 50);
		node.setMass(2);
		node.setSpeed(30);
		// 0.04 × 30 would be 1.2.
		assertEquals(1.0, model.damping(node, null), 0.0);
		node.setSpeed(0);
		// The sign changes: 0.01 × -30 would be -0.3.
		assertEquals(0.0, model.damping(node, null), 0.0);
		node.setSpeed(20);
		node.setMass(1);
		assertEquals(0.0, model.damping(node, null), 0.0);
	}
}
