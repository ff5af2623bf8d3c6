/*
 * Answers a value for a key, most often a node or an edge; the typed reads convert what get gives.
 */
package a.i;

public interface q extends app.graph.DataProvider, app.graph.ItemBoundsMap
{
	Object get(Object key);

	/** The value as a boolean: true only for Boolean.TRUE. */
	default boolean getBool(Object key)
	{
		return Boolean.TRUE.equals(get(key));
	}

	/** The value as an int, 0 when there is none. */
	default int getInt(Object key)
	{
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** The value as a double, 0 when there is none. */
	default double getDouble(Object key)
	{
		Object value = get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : 0.0D;
	}
}
