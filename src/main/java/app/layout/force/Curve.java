/*
 * The type of the named response curves.
 */
package app.layout.force;

interface Curve
{
}
