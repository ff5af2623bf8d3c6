/*
 * A grid cell with the geometry of its nodes: their number, their centre (the mean of their
 * positions) and their extent (the largest distance of a node from that centre). A cell whose
 * extent is at most its threshold is compact enough to act on distant nodes as one point.
 */
package app.layout.force.grid;

import app.layout.force.Vector32;

import java.util.ArrayList;
import java.util.List;

public class NodeCell implements GridCell
{
	final int row;
	final int column;
	private final double threshold;
	private final a.i.k nodes = new a.i.k();
	private final List<Vector32> positions = new ArrayList<Vector32>();
	private double centerX;
	private double centerY;
	private double centerZ;
	private double extent;

	NodeCell(int row, int column, double threshold)
	{
		this.row = row;
		this.column = column;
		this.threshold = threshold;
	}

	void add(a.i.J node, Vector32 position)
	{
		nodes.add(node);
		positions.add(position);
	}

	/** Computes the centre and the extent once all nodes are added. */
	void close()
	{
		int count = positions.size();
		if (count == 0)
			return;
		for (Vector32 p : positions)
		{
			centerX += p.getX();
			centerY += p.getY();
			centerZ += p.getZ();
		}
		centerX /= count;
		centerY /= count;
		centerZ /= count;
		for (Vector32 p : positions)
		{
			double dx = p.getX() - centerX, dy = p.getY() - centerY, dz = p.getZ() - centerZ;
			extent = Math.max(extent, Math.sqrt(dx * dx + dy * dy + dz * dz));
		}
	}

	public a.i.k getNodes()
	{
		return nodes;
	}

	public int getNodeCount()
	{
		return positions.size();
	}

	public double getExtent()
	{
		return extent;
	}

	public double getThreshold()
	{
		return threshold;
	}

	public double getCenterX()
	{
		return centerX;
	}

	public double getCenterY()
	{
		return centerY;
	}

	public double getCenterZ()
	{
		return centerZ;
	}
}
