/*
 * The layout record of one graph node: the LayoutNode that the forces read, and the values that
 * the steps write (size, flags, inertia and mobility). Its position starts at the node's centre in
 * the layout graph.
 */
package app.layout.force;

public class NodeInfo implements LayoutNode
{
	private final a.i.J item;
	private final Point3F position;
	private final Point3F velocity = new Point3F();
	private final Point3F force = new Point3F();
	private double radius;
	private double width;
	private double height;
	private double mass = 1.0D;
	private double padding;
	private double restLength;
	private double collisionScale = 1.0D;
	private double speed;
	private double damping;
	private double temperature = 1.0D;
	private double inertia;
	private double mobility = 1.0D;
	private boolean fixed;
	private boolean inactive;
	private boolean leftBound;
	private boolean rightBound;
	private LayoutNode next;
	private Object group;

	NodeInfo(a.i.J item, double x, double y, double width, double height, double restLength)
	{
		this.item = item;
		this.position = new Point3F(x, y, 0.0D);
		this.width = width;
		this.height = height;
		this.radius = Math.sqrt(width * width + height * height) / 2.0D;
		this.restLength = restLength;
	}

	public Vector32 getPosition()
	{
		return position;
	}

	/** The position as the engine moves it. */
	MutablePoint3 position()
	{
		return position;
	}

	public double getX()
	{
		return position.getX();
	}

	public double getY()
	{
		return position.getY();
	}

	public double getRadius()
	{
		return radius;
	}

	public void setRadius(double radius)
	{
		this.radius = radius;
	}

	public double getMass()
	{
		return mass;
	}

	public double getForceX()
	{
		return force.getX();
	}

	public double getForceY()
	{
		return force.getY();
	}

	/** The force summed over the last iteration, as the engine writes it. */
	MutablePoint3 force()
	{
		return force;
	}

	public Vector32 getVelocity()
	{
		return velocity;
	}

	MutablePoint3 velocity()
	{
		return velocity;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}

	public double getPadding()
	{
		return padding;
	}

	/** Sets the room the node needs around its centre. */
	void setPadding(double padding)
	{
		this.padding = padding;
	}

	public double getRestLength()
	{
		return restLength;
	}

	public void setRestLength(double restLength)
	{
		this.restLength = restLength;
	}

	public double getCollisionScale()
	{
		return collisionScale;
	}

	public double getSpeed()
	{
		return speed;
	}

	void setSpeed(double speed)
	{
		acceleration = speed - this.speed;
		this.speed = speed;
	}

	public a.i.J getItem()
	{
		return item;
	}

	/** Whether other nodes chain to this one: it is the centre of a cluster. */
	public boolean isChained()
	{
		return clusterCenter;
	}

	public LayoutNode getNext()
	{
		return next;
	}

	public void setNext(LayoutNode next)
	{
		this.next = next;
	}

	public Object getGroup()
	{
		return group;
	}

	void setGroup(Object group)
	{
		this.group = group;
	}

	public double getDamping()
	{
		return damping;
	}

	/** The damping of the last move, which the damping model builds on. */
	void setDamping(double damping)
	{
		this.damping = damping;
	}

	public double getTemperature()
	{
		return temperature;
	}

	public boolean isFixed()
	{
		return fixed;
	}

	public void setFixed(boolean fixed)
	{
		this.fixed = fixed;
	}

	public boolean isInactive()
	{
		return inactive;
	}

	public void setInactive(boolean inactive)
	{
		this.inactive = inactive;
	}

	public boolean isLeftBound()
	{
		return leftBound;
	}

	public boolean isRightBound()
	{
		return rightBound;
	}

	public double getInertia()
	{
		return inertia;
	}

	public void setInertia(double inertia)
	{
		this.inertia = inertia;
	}

	public double getMobility()
	{
		return mobility;
	}

	public void setMobility(double mobility)
	{
		this.mobility = mobility;
	}

	public double getWeight()
	{
		return mobility;
	}

	private boolean clusterCenter;
	private double minDistance;
	private double clusterRadius;

	public void setX(double x)
	{
		position.setX(x);
	}

	public void setY(double y)
	{
		position.setY(y);
	}

	/** Marks the node as the centre of a cluster, whose members chain to it. */
	public void setClusterCenter(boolean clusterCenter)
	{
		this.clusterCenter = clusterCenter;
	}

	/** Links the node to the centre of its cluster: the next node of its chain. */
	public void setCluster(LayoutNode center)
	{
		setNext(center);
	}

	public void setMinDistance(double minDistance)
	{
		this.minDistance = minDistance;
	}

	public void setClusterRadius(double clusterRadius)
	{
		this.clusterRadius = clusterRadius;
	}

	private boolean horizontal;
	private boolean vertical;

	public boolean isHorizontal()
	{
		return horizontal;
	}

	public void setHorizontal(boolean horizontal)
	{
		this.horizontal = horizontal;
	}

	public boolean isVertical()
	{
		return vertical;
	}

	public void setVertical(boolean vertical)
	{
		this.vertical = vertical;
	}

	private double acceleration;

	/** The change of the node's speed in its last move, signed. */
	public double getAcceleration()
	{
		return acceleration;
	}

	void setMass(double mass)
	{
		this.mass = mass;
	}
}
