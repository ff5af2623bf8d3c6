/*
 * A 3D vector that can be written: the point the forces fill in.
 */
package app.layout.force;

public interface MutablePoint3 extends Vector32
{
	void set(double x, double y, double z);
	void setX(double x);
	void setY(double y);
	void setZ(double z);
	void reset();
	void add(double dx, double dy, double dz);
	void add(Vector32 delta);
	void scale(double scale);
	void normalize();
	void scaleToLength(double newLength);
	boolean isNear(Vector32 other);
}
