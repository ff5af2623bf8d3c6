/*
 * Decides for a Simulation whether it is accepted and what weight it carries.
 */
package app.layout.force;

public interface NodeFilter
{
    public boolean accepts( Simulation iteration );

    public double weight( Simulation iteration );
}
