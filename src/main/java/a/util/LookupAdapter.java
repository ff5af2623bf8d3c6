/*
 * Base of a data provider that answers every lookup through get, which subclasses override; the
 * base itself answers null.
 */
package a.util;

public class LookupAdapter implements a.i.q
{
	public Object get(Object key)
	{
		return null;
	}
}
