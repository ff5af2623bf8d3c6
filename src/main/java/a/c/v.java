/*
 * Sorting of lists.
 */
package a.c;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class v
{
	private v()
	{
	}

	/** Sorts the list in place with the comparator (stable). */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void a(List list, Comparator comparator)
	{
		Collections.sort(list, comparator);
	}
}
