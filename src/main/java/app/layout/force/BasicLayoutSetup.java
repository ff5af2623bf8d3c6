package app.layout.force;

/**
 * Settings that turn off the context defaults and add BasicPresets in their place.
 */
class BasicLayoutSetup extends AbstractSettings
{

	BasicLayoutSetup()
	{
	}

	public void configure(LayoutContext context)
	{
		super.configure(context);
		context.setDefaultsEnabled(false);
		context.add(new BasicPresets());
	}
}
