package app.layout.force;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import a.d.bp;
import a.i.J;

public class ForceRulesTest
{
	private bp graph;
	private J a, b;
	private LayoutData data;
	private Simulation iteration;

	/** Two points 100 apart on x, joined by an edge of the default length 50. */
	@Before
	public void twoNodes()
	{
		graph = new bp();
		a = graph.createNode();
		b = graph.createNode();
		graph.a(a, 0, 0);
		graph.a(b, 0, 0);
		graph.c(a, 0, 0);
		graph.c(b, 100, 0);
		graph.createEdge(a, b);
		newData();
	}

	/** New run data of the graph; without the defaults its edges start at the default length. */
	private void newData()
	{
		LayoutContext context = new LayoutContext();
		context.setDefaultsEnabled(false);
		data = new LayoutData(graph, context);
		iteration = new Simulation(null, data, 0, 0);
	}

	private Vector32 forceOnA(OffsetGenerator force)
	{
		return force.apply(data.getNode(a), iteration, new Point3F());
	}

	@Test
	public void eachForceMovesItsNodeOnTheEngine()
	{
		OffsetGenerator[] forces = { new RepulsionForce2(), new InverseDistanceForce(), new PropagatedForce(),
				new PathForce(), new DistanceForce(), new LinearSpringForce(new Point3F(9, 12, 0), 5, 10),
				new SpringForce2(new Point3F(6, 8, 0), 4, 10, 10), new NodeBox(50, -50, 100, 100, 10) };
		// Repulsion (50 / 100)^2 away from b; pulls of 100 / 50 toward b; the springs' worked
		// examples; the box pushes (100 - 40) / 10 back toward its free zone.
		double[][] moves = { { -0.25, 0 }, { -0.25, 0 }, { -0.25, 0 }, { 2, 0 }, { 2, 0 }, { 1.2, 1.6 }, { 0.6, 0.8 },
				{ 6, 0 } };
		for (int i = 0; i < forces.length; i++)
		{
			LayoutContext context = new LayoutContext();
			context.add(forces[i]);
			context.setMaxIterations(1);
			ForceLayouter layouter = new ForceLayouter(context);
			layouter.prepare(graph);
			layouter.getData().getNodeInfo(b).setFixed(true);
			// Mass 1 instead of the edge's 2: the move is the force.
			layouter.getData().getNodeInfo(a).setMass(1);
			layouter.step(0);
			LayoutNode moved = layouter.getData().getNode(a);
			assertEquals(forces[i].getClass().getName(), moves[i][0], moved.getX(), 1e-9);
			assertEquals(forces[i].getClass().getName(), moves[i][1], moved.getY(), 1e-9);
		}
	}

	@Test
	public void repulsionSkipsInactiveLinkedAndCoincidentNodes()
	{
		data.getNodeInfo(b).setInactive(true);
		assertTrue(forceOnA(new RepulsionForce2()).isZero());
		assertTrue(forceOnA(new InverseDistanceForce()).isZero());
		data.getNodeInfo(b).setInactive(false);
		// a in b's cluster: the chain links them.
		data.getNodeInfo(b).setClusterCenter(true);
		data.getNodeInfo(a).setCluster(data.getNode(b));
		assertTrue(forceOnA(new RepulsionForce2()).isZero());
		assertTrue(new RepulsionForce2().apply(data.getNode(b), iteration, new Point3F()).isZero());
		data.getNodeInfo(b).setX(0);
		assertTrue(forceOnA(new InverseDistanceForce()).isZero());
	}

	@Test
	public void repulsionMeasuresTheGapBetweenSurfaces()
	{
		data.getNodeInfo(a).setRadius(25);
		data.getNodeInfo(b).setRadius(25);
		// Gap 50: (50 / 50)^2 along the unit direction away from b.
		assertEquals(-1, forceOnA(new InverseDistanceForce()).getX(), 1e-9);
		assertEquals(-1, forceOnA(new PropagatedForce()).getX(), 1e-9);
	}

	@Test
	public void multiHopForcesStopAtTheirDepth()
	{
		PropagatedForce propagated = new PropagatedForce();
		propagated.setFieldDepth(0);
		assertTrue(forceOnA(propagated).isZero());
		DistanceForce distance = new DistanceForce();
		distance.setIterations(0);
		assertTrue(forceOnA(distance).isZero());
		// A third node two hops away, 100 above a, pushes at strength^1 and pulls at damping^1.
		J c = graph.createNode();
		graph.a(c, 0, 0);
		graph.c(c, 0, 100);
		graph.createEdge(b, c);
		newData();
		propagated.setFieldDepth(2);
		assertEquals(-0.25 * 0.5, forceOnA(propagated).getY(), 1e-9);
		distance.setIterations(2);
		// Gap 100 over the path 50 + 50, halved, toward c.
		assertEquals(0.5, forceOnA(distance).getY(), 1e-9);
	}

	@Test
	public void pathForceDecaysAcrossParentsAndSkipsAncestors()
	{
		J p = graph.createNode();
		newData();
		PathForce path = new PathForce();
		path.setDecay(0.5);
		path.setCrossExponent(2);
		// b under p: the length counts 25 and the cross-parent exponent 2 applies, (100 / 25)^2.
		data.getNodeInfo(b).setCluster(data.getNode(p));
		assertEquals(16, forceOnA(path).getX(), 1e-9);
		path.setCrossExponent(3);
		assertEquals(64, forceOnA(path).getX(), 1e-9);
		// b is a's centre: an ancestor pair gets nothing.
		data.getNodeInfo(b).setClusterCenter(true);
		data.getNodeInfo(b).setCluster(null);
		data.getNodeInfo(a).setCluster(data.getNode(b));
		assertTrue(forceOnA(path).isZero());
	}

	@Test
	public void anchorSpringsWaitOutTheirSlack()
	{
		Point3F untouched = new Point3F(7, 7, 7);
		assertSame(untouched, new LinearSpringForce(new Point3F(3, 0, 0), 5, 10).apply(data.getNode(a), iteration, untouched));
		assertEquals(7, untouched.getX(), 0.0);
		assertEquals(7, new SpringForce2(new Point3F(0, 5, 0), 4, 10, 10).apply(data.getNode(a), iteration, untouched).getY(), 0.0);
		// Stiffness 20 over span 10 halves the weight of y: 11 counts 5.5, within the slack of 6.
		assertEquals(7, new SpringForce2(new Point3F(0, 11, 0), 4, 10, 20).apply(data.getNode(a), iteration, untouched).getY(), 0.0);
	}

	@Test
	public void nodeBoxRoundsItsCorners()
	{
		NodeBox box = new NodeBox(-200, -200, 400, 400, 50);
		data.getNodeInfo(a).setX(200);
		data.getNodeInfo(a).setY(200);
		Vector32 corner = forceOnA(box);
		assertTrue(corner.getX() < 0);
		assertEquals(corner.getX(), corner.getY(), 1e-12);
		// Past the free zone on one axis only: straight back.
		data.getNodeInfo(a).setY(0);
		assertEquals(-1, forceOnA(box).getX(), 1e-9);
		assertEquals(0, forceOnA(box).getY(), 0.0);
	}
}
