/*
 * Answers a value for a key.
 */
package app.graph;

public interface DataProvider
{
	Object get(Object key);
}
