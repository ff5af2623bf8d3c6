/*
 * Read-only view of one simulated node: its position, size, mass, force, velocity and state flags,
 * plus a link to the next node in its chain.
 */
package app.layout.force;

public interface LayoutNode
{
	Vector32 getPosition();

	double getX();

	double getY();

	double getRadius();

	double getMass();

	double getForceX();

	double getForceY();

	Vector32 getVelocity();

	double getWidth();

	double getHeight();

	double getPadding();

	double getRestLength();

	double getCollisionScale();

	double getSpeed();

	double getAcceleration();

	a.i.J getItem();

	boolean isChained();

	/**
	 * Returns null at the end of a chain; the force classes walk these links to find nodes linked
	 * to each other.
	 */
	LayoutNode getNext();

	/** The group the node lies in; the nodes of no group share null as their group. */
	Object getGroup();

	double getDamping();

	/** The share of its step that the node takes, from 0 to 1: its mobility. */
	double getWeight();

	double getTemperature();

	boolean isFixed();

	boolean isInactive();

	boolean isLeftBound();

	boolean isRightBound();

	/** Whether the node moves along x only. */
	boolean isHorizontal();

	/** Whether the node moves along y only. */
	boolean isVertical();
}
