/*
 * Immutable pair of an a_2 and a b_2 that works as a value key. equals and hashCode both compare
 * the two members, and a null member matches only null.
 */
package app.layout.force;

import a.d.a.a_2;

class NodePair
{

	NodePair(a.d.a.h cell)
	{
		// Splits an h into its b() and a() parts.
		this(cell.b(), cell.a());
	}

	NodePair(a_2 column, a.d.a.b_2 row)
	{
		first = column;
		second = row;
	}

	public a_2 getFirst()
	{
		return first;
	}

	public a.d.a.b_2 getSecond()
	{
		return second;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NodePair nodePair = (NodePair)obj;
		if (first != null ? !first.equals(nodePair.first) : nodePair.first != null)
			return false;
		return second != null ? second.equals(nodePair.second) : nodePair.second == null;
	}

	public int hashCode()
	{
		int result = first == null ? 0 : first.hashCode();
		// Combines both hashes in order using the 31 multiplier; two null members hash to 0, which
		// agrees with equals.
		result = 31 * result + (second == null ? 0 : second.hashCode());
		return result;
	}

	private final a_2 first;
	private final a.d.a.b_2 second;
}
