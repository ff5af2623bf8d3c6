package app.layout.force;

/**
 * Represents a vector with three components.
 */
interface Vector3 {

  /** @return the x coordinate of the vector */
  double getX();

  /** @return the length of the vector */
  double getLength();

  /** @return the square of the length of the vector */
  double getLengthSquared();

  /** Sets the x coordinate of the vector. */
  void setX(double x);

  /** @return the y coordinate of the vector */
  double getY();

  /** Sets the y coordinate of the vector. */
  void setY(double y);

  /** @return the z coordinate of the vector */
  double getZ();
}
