package app.layout.force;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import a.d.bp;
import a.d.o.z;
import a.i.J;

public class ClusterTest
{
	private bp graph;
	private J c, m1, m2, u;

	/** The triangle c, m1, m2 (radius 10 each): centre c with members m1 and m2; u (radius 30) alone. */
	@Before
	public void clusterOfTwo()
	{
		graph = new bp();
		c = TestGraphs.node(graph, 0, 0, 12, 16);
		m1 = TestGraphs.node(graph, 0, 100, 12, 16);
		m2 = TestGraphs.node(graph, 100, 100, 12, 16);
		u = TestGraphs.node(graph, -300, 0, 36, 48);
		graph.createEdge(c, m1);
		graph.createEdge(c, m2);
		graph.createEdge(m1, m2);
	}

	private LayoutData runOnce(LayoutContext context)
	{
		context.setMaxIterations(1);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		layouter.step(0);
		return layouter.getData();
	}

	/** One iteration of the detection stages of both holders. */
	private LayoutData detectWithBoth(LayoutStrategies strategies, LayoutContext3 holder)
	{
		LayoutContext context = new LayoutContext();
		context.add(strategies.getClusterStep());
		context.add(holder.getClusterStage());
		return runOnce(context);
	}

	/** Flags, links and the sizes that both detection stages give the centre. */
	private static NodeInfo assertDetected(LayoutData data, J c, J m1, J m2, J u)
	{
		NodeInfo center = data.getNodeInfo(c);
		assertTrue(center.isChained());
		assertSame(center, data.getNode(m1).getNext());
		assertSame(center, data.getNode(m2).getNext());
		assertNull(data.getNode(u).getNext());
		return center;
	}

	@Test
	public void strategiesDetectSizeAndPullCentres()
	{
		LayoutStrategies strategies = new LayoutStrategies();
		LayoutContext context = new LayoutContext();
		context.add(strategies.createBuilderStep());
		context.add(strategies.getClusterStep());
		context.add(strategies.getSizeStep());
		context.add(strategies.getPullForce());
		LayoutData data = runOnce(context);
		NodeInfo center = assertDetected(data, c, m1, m2, u);
		// The member box is 100 wide, so 0.4 * 10 + 0.6 * 50.
		assertEquals(34, center.getRadius(), 1e-9);
		// EdgeAttraction: each member adds its offset over the centre's size; the move over its mass 3.
		assertEquals(100 / 34.0 / 3, center.getX(), 1e-9);
		assertEquals(200 / 34.0 / 3, center.getY(), 1e-9);
		assertEquals(100, data.getNode(m1).getY(), 0.0);
	}

	@Test
	public void clusterStrategyDetectsAndPullsCentresAndMembers()
	{
		LayoutContext3 holder = new LayoutContext3();
		LayoutContext context = new LayoutContext();
		context.add(holder.newClearAction());
		context.add(holder.getClusterStage());
		context.add(holder.getSizeAdjuster());
		context.add(holder.getPullForce());
		context.add(holder.getSpringForce());
		LayoutData data = runOnce(context);
		NodeInfo center = assertDetected(data, c, m1, m2, u);
		// IteratedForce: (0 + 100, 100 + 100) over the radius 10, moved over the mass 3; SizeAdjuster leaves a free centre.
		assertEquals(10, center.getRadius(), 0.0);
		assertEquals(10 / 3.0, center.getX(), 1e-9);
		assertEquals(20 / 3.0, center.getY(), 1e-9);
		// SpringForce: m1 is 100 from its centre, 75 past half the rest length of 50; m1's mass is 3.
		assertEquals(99, data.getNode(m1).getY(), 1e-9);
	}

	/** The radius of the fixed centre after one iteration of LayoutContext3's detection and resizing. */
	private double radiusAfterResizing(J fixed)
	{
		LayoutContext3 holder = new LayoutContext3();
		LayoutContext context = new LayoutContext();
		context.add(holder.getClusterStage());
		context.add(holder.getSizeAdjuster());
		context.setMaxIterations(1);
		ForceLayouter layouter = new ForceLayouter(context);
		layouter.prepare(graph);
		layouter.getData().getNodeInfo(fixed).setFixed(true);
		layouter.step(0);
		return layouter.getData().getNodeInfo(fixed).getRadius();
	}

	@Test
	public void sizeAdjusterResizesFixedCentresOnly()
	{
		// Members grown by their radius span 120 on x: 0.4 * 10 + 0.6 * 60.
		assertEquals(40, radiusAfterResizing(c), 1e-9);
		// n[5] is the second centre; its members span 140 on both axes: 0.4 * 10 + 0.6 * 70.
		assertEquals(46, radiusAfterResizing(twoCliques()[5]), 1e-9);
	}

	@Test
	public void detectorFindsTheTriangle()
	{
		z detector = new z(graph);
		assertTrue(detector.isCenter(c));
		assertFalse(detector.isCenter(m1));
		assertSame(c, detector.getCenter(m1));
		assertSame(detector.getUnclusteredCenter(), detector.getCenter(u));
		assertSame(detector.getUnclusteredCenter(), detector.getCenter(c));
		assertEquals(Arrays.asList(m1, m2), detector.getMembers(c));
		assertEquals(Arrays.asList(c), detector.getCentersExcept(detector.getUnclusteredCenter()));
		assertTrue(detector.getCentersExcept(c).isEmpty());
	}

	/** Two cliques of five, n[0] to n[4] and n[5] to n[9] (radius 10 each), joined by an edge. */
	private J[] twoCliques()
	{
		graph = new bp();
		J[] n = new J[10];
		for (int i = 0; i < 10; i++)
			n[i] = TestGraphs.node(graph, i * 40, i % 5 * 40, 12, 16);
		for (int i = 0; i < 10; i++)
			for (int j = i + 1; j < i / 5 * 5 + 5; j++)
				graph.createEdge(n[i], n[j]);
		graph.createEdge(n[4], n[5]);
		return n;
	}

	@Test
	public void bothStagesFindTwoCliquesJoinedByAnEdge()
	{
		J[] n = twoCliques();
		LayoutStrategies strategies = new LayoutStrategies();
		LayoutContext3 holder = new LayoutContext3();
		LayoutData data = detectWithBoth(strategies, holder);
		assertEquals(Arrays.asList(n[0], n[5]), strategies.clusterCenters);
		assertEquals(strategies.clusterCenters, LayoutContext3.clusterCentersOf(holder));
		assertEquals(Arrays.asList(n).subList(1, 5), strategies.clusters.getMembers(n[0]));
		assertEquals(Arrays.asList(n).subList(6, 10), LayoutContext3.zoneOf(holder).getMembers(n[5]));
		assertTrue(data.getNode(n[5]).isChained());
		assertFalse(data.getNode(n[4]).isChained());
		assertFalse(z.isApplicable(new bp()));
	}

	@Test
	public void withoutTriangleNoClustersAreLeft()
	{
		graph.d(m1.edgeTo(m2));
		LayoutStrategies strategies = new LayoutStrategies();
		LayoutContext context = new LayoutContext();
		context.add(strategies.getClusterStep());
		context.add(strategies.getPullForce());
		LayoutData data = runOnce(context);
		assertNull(strategies.clusters);
		assertNull(strategies.clusterCenters);
		assertFalse(data.getNode(c).isChained());
		assertEquals(0, data.getNode(c).getX(), 0.0);
	}

	@Test
	public void disposersDropTheDetector()
	{
		LayoutStrategies strategies = new LayoutStrategies();
		LayoutContext3 holder = new LayoutContext3();
		LayoutData data = detectWithBoth(strategies, holder);
		z detector = strategies.clusters;
		app.layout.zone.Zone zone = LayoutContext3.zoneOf(holder);
		strategies.createBuilderStep().apply(null, data);
		holder.newClearAction().apply(null, data);
		assertNull(strategies.clusters);
		assertNull(strategies.clusterCenters);
		assertNull(LayoutContext3.zoneOf(holder));
		assertFalse(detector.isCenter(c));
		assertFalse(zone.isCenter(c));
	}
}
