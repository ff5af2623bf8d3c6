/*
 * Writes a change of an edge's force into the running layout of a ForceLayouter: the values of the
 * edge's from end and to end go onto the edge's layout record. An edge without a record in the run,
 * or a layouter without a run, is left alone.
 */
package app.layout.force;

final class EdgeForceAdapter
{
	private final ForceLayouter model;

	private EdgeForceAdapter(ForceLayouter model)
	{
		this.model = model;
	}

	static EdgeForceAdapter of(ForceLayouter model)
	{
		return new EdgeForceAdapter(model);
	}

	void updateFrom(a.i.I edge, double from, double weight, double slope)
	{
		EdgeInfo info = edgeInfo(edge);
		if (info != null)
			info.setFromEnd(from, weight, slope);
	}

	void updateTo(a.i.I edge, double to, double power, double offset)
	{
		EdgeInfo info = edgeInfo(edge);
		if (info != null)
			info.setToEnd(to, power, offset);
	}

	private EdgeInfo edgeInfo(a.i.I edge)
	{
		LayoutData data = model.getData();
		return data == null ? null : data.getEdge(edge);
	}
}
