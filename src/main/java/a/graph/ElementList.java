/*
 * A list of elements of any kind, walked by cursor.
 */
package a.graph;

import java.util.ArrayList;
import java.util.Collection;

public class ElementList extends ArrayList<Object>
{
	public ElementList()
	{
	}

	public ElementList(Collection<?> elements)
	{
		super(elements);
	}

	/** A cursor over the elements as they are now. */
	public app.graph.Cursor cursor()
	{
		final Object[] elements = toArray();
		return new app.graph.Cursor()
		{
			private int at;

			public boolean ok()
			{
				return at < elements.length;
			}

			public Object current()
			{
				return elements[at];
			}

			public void next()
			{
				at++;
			}
		};
	}
}
