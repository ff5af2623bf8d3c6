/*
 * Base of the settings that configure a LayoutContext.
 */
package app.layout.force;

public abstract class AbstractSettings
{
	/** Adds this setting's steps, forces and parameters to the context. */
	public void configure(LayoutContext context)
	{
	}

	/** Registers a class that this setting's run depends on with the context. */
	protected void register(LayoutContext context, Class type)
	{
		context.register(type);
	}
}
