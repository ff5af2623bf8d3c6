/*
 * Checks that LabelPlacement measures a group of nodes as their bounding box widened by the cell's
 * insets. It then moves every node of the group by one shift, so that the widened box is centred
 * in the cell of the given column and row.
 */
package app.layout.force;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import a.d.NodeGroup;
import a.d.bp;
import a.i.J;
import app.layout.grid.PartitionGrid;

public class LabelPlacementTest
{
	@Test
	public void centresTheGroupWithItsInsetsInTheCell()
	{
		bp graph = new bp();
		J a = graph.createNode(), b = graph.createNode();
		graph.a(a, 10, 10);
		graph.a(b, 10, 10);
		// Positions set here are centres: 10 by 10 nodes at (15, 15) and (45, 25) span x 10..50
		// and y 10..30.
		graph.c(a, 15, 15);
		graph.c(b, 45, 25);
		PartitionGrid grid = new PartitionGrid(1, 2);
		a.d.a.a_2 column = grid.getColumns()[1];
		column.setLeftInset(5);
		column.setRightInset(5);
		column.setPosition(100);
		column.setWidth(60);
		a.d.a.b_2 row = grid.getRows()[0];
		row.setTopInset(2);
		row.setBottomInset(4);
		row.setHeight(40);
		// Box x 10..50 and y 10..30, widened by the insets to 5..55 and 8..34.
		LabelPlacement placement = new LabelPlacement(new NodePair(column, row), new NodeGroup(graph, Arrays.asList(a, b)));
		// Width is 55 - 5 = 50 and height is 34 - 8 = 26.
		assertEquals(50, placement.getWidth(), 1e-9);
		assertEquals(26, placement.getHeight(), 1e-9);
		assertEquals(1, placement.getColumnIndex());
		// The centre (30, 21) moves onto the cell centre (130, 20).
		placement.apply();
		// The shift is (+100, -1), so a goes from (15, 15) to (115, 14) and b from (45, 25) to
		// (145, 24).
		assertEquals(115, graph.c_7(a), 1e-9);
		assertEquals(14, graph.b_6(a), 1e-9);
		assertEquals(145, graph.c_7(b), 1e-9);
		assertEquals(24, graph.b_6(b), 1e-9);
	}
}
