/*
 * Turns the source of a served value into the value: a ForceLayouter stands for the damping model
 * its run is configured with at the time of the call; any other source is its own value.
 */
package app.layout.force;

final class ValueResolver
{
	private ValueResolver()
	{
	}

	static Object resolve(Object source)
	{
		if (source instanceof ForceLayouter)
			return ((ForceLayouter) source).getContext().getDampingModel();
		return source;
	}
}
