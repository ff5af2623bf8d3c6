/*
 * Empty package-private class with only a no-argument constructor.
 */
package app.layout.force;

class LayoutHelper
{

	LayoutHelper()
	{
	}
}
