/*
 * Counts the settings made while the layout's debug switch is on.
 */
package app.graph;

public final class DebugCounter
{
	public static int value;

	private DebugCounter()
	{
	}
}
