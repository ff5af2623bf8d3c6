/*
 * Tells the synchronizer of a ForceLayout where a node that joins the running layout goes: near
 * the centre of the run's layout nodes, moved by a random offset of up to half the node's size on
 * x and y, so that new nodes do not sit on each other.
 */
package app.layout.force;

import app.layout.force.support.GraphSynchronizer;

class SetupCallback implements GraphSynchronizer.Callback
{
	private final ForceSetupListener setupListener;
	private final LayoutData data;

	SetupCallback(ForceSetupListener setupListener, LayoutData data)
	{
		this.setupListener = setupListener;
		this.data = data;
	}

	public Vector32 getPosition(a.i.J node)
	{
		a.d.bQ rect = data.getGraph().h(node);
		double reach = Math.max(rect.d(), rect.a()) / 2.0D;
		Vector32 centre = data.getCenter();
		return new Point3F(centre.getX() + data.getRandom().uniform(-reach, reach),
				centre.getY() + data.getRandom().uniform(-reach, reach), centre.getZ());
	}
}
