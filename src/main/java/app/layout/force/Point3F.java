/*
 * Holds a mutable three-axis point or vector of doubles and does the vector arithmetic the force
 * layout needs. Some methods change this point in place (add, addScaled, scale, scaleToLength,
 * set, reset). Others read it against another Vector32 and change neither (length, dot, the
 * distances, the tolerance checks). subtractInto instead writes into a result the caller supplies
 * and returns it. The two static helpers format and compare any Vector32, not only a Point3F.
 */
package app.layout.force;

import java.text.NumberFormat;

public final class Point3F implements MutablePoint3
{
    private double x;
    private double y;
    private double z;
    private static final boolean VERBOSE = false;

    private static final long stringKey = com.jetbrains.cidr.lang.types.BitMixNode.join(-1697723961622561443L, 6133295419542816050L,
            null).advance(56545858858445L);

    /**
     * Starts at the origin, since the double fields default to 0.
     */
    public Point3F()
    {
    }

    public Point3F( Vector32 p )
    {
        // Copies the three coordinates once; later changes to p do not reach this point.
        this(p.getX(), p.getY(), p.getZ());
    }

    public Point3F( double x, double y, double z )
    {
        setX(x);
        setY(y);
        setZ(z);
    }

    public void reset()
    {
        this.x = 0;
        this.y = 0;
        this.z = 0;
    }

    @Override
    public double length()
    {
        return Math.sqrt(x * x + y * y + z * z);
    }

    @Override
    public MutablePoint3 subtractInto( Vector32 b, MutablePoint3 result )
    {
        // Each axis reads only its own component before writing it, so passing this point as
        // result computes this minus b in place.
        result.setX(this.x - b.getX());
        result.setY(this.y - b.getY());
        result.setZ(this.z - b.getZ());
        return result;
    }

    @Override
    public double distanceTo( Vector32 other )
    {
        return Math.sqrt((this.x - other.getX()) * (this.x - other.getX()) +
                (this.y - other.getY()) * (this.y - other.getY()) +
                (this.z - other.getZ()) * (this.z - other.getZ()));
    }

    @Override
    public double distanceSquaredTo( Vector32 other )
    {
        // Skips the square root; because sqrt is increasing, comparing these values orders points
        // the same way distanceTo does.
        return (this.x - other.getX()) * (this.x - other.getX()) +
                (this.y - other.getY()) * (this.y - other.getY()) +
                (this.z - other.getZ()) * (this.z - other.getZ());
    }

    @Override
    public void add( Vector32 delta )
    {
        // A null delta is ignored and leaves the point unchanged.
        if(delta == null)
            return;

        this.x += delta.getX();
        this.y += delta.getY();
        this.z += delta.getZ();
    }

    @Override
    public void add( double dx, double dy, double dz )
    {
        this.x += dx;
        this.y += dy;
        this.z += dz;
    }

    public void addScaled( Vector32 delta, double scale )
    {
        // Example: (1, 1, 1) plus (2, 0, -2) scaled by 0.5 gives (2, 1, 0).
        this.x += delta.getX() * scale;
        this.y += delta.getY() * scale;
        this.z += delta.getZ() * scale;
    }

    @Override
    public double dot( Vector32 b )
    {
        return this.x * b.getX() + this.y * b.getY() + this.z * b.getZ();
    }

    @Override
    public void scale( double scale )
    {
        this.x *= scale;
        this.y *= scale;
        this.z *= scale;
    }

    public boolean isZero()
    {
        // Exact comparison: a leftover of 1e-12 on one axis already counts as non-zero.
        return x == 0 && y == 0 && z == 0;
    }

    @Override
    public void normalize()
    {
        // A zero vector stays zero, because scaleToLength returns early at length 0.
        scaleToLength(1);
    }

    @Override
    public void scaleToLength( double newLength )
    {
        // Example: (3, 4, 0) with newLength 10 has oldLength 5, so scalar is 2 and the point
        // becomes (6, 8, 0); a negative newLength also flips the direction.
        double oldLength = length();
        // Returning here avoids dividing by zero, which would turn the coordinates into infinity
        // or NaN.
        if(oldLength == 0)
            return;

        double scalar = newLength / oldLength;
        this.x *= scalar;
        this.y *= scalar;
        this.z *= scalar;
    }


    public double getX()
    {
        return x;
    }

    @Override
    public void setX( double x )
    {
        this.x = x;
    }

    public double getY()
    {
        return y;
    }

    @Override
    public void setY( double y )
    {
        this.y = y;
    }

    public double getZ()
    {
        return z;
    }

    @Override
    public void setZ( double z )
    {
        this.z = z;
    }

    @Override
    public void set( double x, double y, double z )
    {
        setX(x);
        setY(y);
        setZ(z);
    }

    @Override
    public String toString()
    {
        long k1 = stringKey ^ 0x7aec0eba38a4L;
        return "Point3F{" +
                "x=" + x +
                ", y=" + y +
                ", z=" + z +
                '}';
    }

    // Formats the coordinates of a point with two fraction digits.
    public static String format( Vector32 point )
    {
        long k1 = stringKey ^ 0x10d956d2d253L;
        // Uses the default locale, so decimal and grouping separators vary; in an English locale
        // (1.5, 2, 1234.5) prints as 1.50 : 2.00 : 1,234.50.
        NumberFormat fmt = NumberFormat.getNumberInstance();
        fmt.setMaximumFractionDigits(2);
        fmt.setMinimumFractionDigits(2);
        return fmt.format(point.getX()) + " : " + fmt.format(point.getY()) + " : " + fmt.format(point.getZ());
    }


    @Override
    public boolean isNear( Vector32 other )
    {
        // The tolerance is 1e-05 per axis and inclusive, so a difference of exactly 1e-05 still
        // counts as near; each axis is checked on its own rather than by Euclidean distance.
        if(Math.abs(other.getX() - this.x) > 1e-05)
            return false;

        if(Math.abs(other.getY() - this.y) > 1e-05)
            return false;

        return Math.abs(other.getZ() - this.z) <= 1e-05;
    }

    public static boolean approxEquals( Vector32 a, Vector32 b )
    {
        // Applies the same per-axis test as isNear, but as a static check on any two Vector32
        // values.
        if(Math.abs(b.getX() - a.getX()) > 1e-05)
            return false;

        if(Math.abs(b.getY() - a.getY()) > 1e-05)
            return false;

        return !(Math.abs(b.getZ() - a.getZ()) > 1e-05);
    }
}
