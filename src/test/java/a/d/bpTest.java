/*
 * Checks the graph class bp through what the tests observe: the codes paired with each created or
 * removed element, node values after removal and re-adding, positions and bounds from set centres
 * and sizes, neighbour lists and cursors, and a node map registered under a key.
 */
package a.d;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import a.i.I;
import a.i.J;

public class bpTest
{
	@Test
	public void editsFireTheirCodesAndKeepIndicesDense()
	{
		bp graph = new bp();
		final List<Object> events = new ArrayList<Object>();
		graph.addListener(event -> events.addAll(Arrays.asList(event.a(), event.c())));
		J a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
		I ab = graph.createEdge(a, b);
		// Each created node pairs with code 3 and the edge with code 5, in creation order.
		assertEquals(Arrays.asList(3, a, 3, b, 3, c, 5, ab), events);
		events.clear();
		graph.a(a);
		// Removing a yields ab with code 1 before a with code 0.
		assertEquals(Arrays.asList(1, ab, 0, a), events);
		assertFalse(graph.b(a));
		assertFalse(graph.g(ab));
		// With a gone, b and c must read 0 and 1, leaving no gap.
		assertEquals(0, b.f());
		assertEquals(1, c.f());
		graph.e(a);
		graph.a(ab);
		assertEquals(2, a.f());
		assertTrue(graph.g(ab));
		assertSame(b, ab.a(a));
		assertEquals(3, graph.v());
	}

	@Test
	public void sizeKeepsTheCentreAndBoundsCoverAllNodes()
	{
		bp graph = new bp();
		J a = graph.createNode(), b = graph.createNode();
		graph.c(a, 10, 20);
		graph.a(a, 40, 30);
		assertEquals(10, graph.c_7(a), 0);
		assertEquals(20, graph.b_6(a), 0);
		bQ rect = graph.h(a);
		// Centre (10, 20) and size 40 by 30 give -10 = 10 - 40/2 and 5 = 20 - 30/2.
		assertEquals(-10, rect.b(), 0);
		assertEquals(5, rect.c(), 0);
		assertEquals(40, graph.j_3(a).b(), 0);
		assertEquals(30, graph.j_3(a).a_4(), 0);
		graph.b(b, 100, 100);
		assertEquals(115, graph.k(b).b(), 0);
		// The expected union runs from (-10, 5) to (130, 130), since -10 + 140 and 5 + 125 are
		// both 130.
		assertEquals(new java.awt.Rectangle(-10, 5, 140, 125), graph.a_5());
	}

	@Test
	public void listsAndCursorsWalkBothWays()
	{
		bp graph = new bp();
		J a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
		I ab = graph.createEdge(a, b);
		graph.createEdge(c, a);
		a.i.k neighbours = new a.i.k(a.a_4());
		assertEquals(Arrays.asList(b, c), neighbours);
		assertSame(ab, a.edgeTo(b));
		assertNull(b.edgeTo(c));
		assertSame(c, neighbours.g().c());
		assertSame(b, neighbours.g().b().c());
		assertNull(neighbours.d().a().a());
		a.i.c cursor = graph.m();
		cursor.d();
		cursor.d();
		assertSame(c, cursor.a());
		cursor.f();
		assertSame(a, cursor.a());
		assertSame(b, neighbours.poll());
		assertSame(c, neighbours.b_4());
	}

	@Test
	public void nodeMapServesAsDataProviderUnderItsKey()
	{
		bp graph = new bp();
		J a = graph.createNode();
		a.i.n map = graph.e();
		map.d(a, 2.5);
		graph.a("key", map);
		assertEquals(2.5, graph.a("key").getDouble(a), 0);
		assertSame(map, graph.getDataProvider("key"));
		// A stored 2.5 must not read as true through getBool.
		assertFalse(graph.a("key").getBool(a));
		graph.b_5("key");
		assertNull(graph.a("key"));
		graph.a(map);
		assertNull(map.get(a));
	}
}
