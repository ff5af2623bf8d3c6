/*
 * Read-only 3D vector with coordinates, dot product, length and distances; subtractInto writes into
 * a MutablePoint3 passed in by the caller.
 */
package app.layout.force;

public interface Vector32
{
	double dot(Vector32 other);

	double length();

	MutablePoint3 subtractInto(Vector32 target, MutablePoint3 dest);

	double distanceTo(Vector32 other);

	double distanceSquaredTo(Vector32 other);

	double getX();

	double getY();

	double getZ();

	boolean isZero();
}
