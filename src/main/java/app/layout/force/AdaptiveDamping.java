/*
 * Adjusts each node's damping from the sign and size of its acceleration over successive calls.
 * damping adds the change from computeDamping to the node's current damping and clamps the sum
 * into 0 to 1. computeDamping keeps one AccelerationHistory per node in a map that lasts as long
 * as this object, and each call records the node's current acceleration before reading it back.
 */
package app.layout.force;

import java.util.HashMap;
import java.util.Map;

class AdaptiveDamping implements DampingModel
{
    private static final double EPSILON = 1e-7;

    private static final double DEFAULT_POS_FACTOR = 0.01;
    private static final double DEFAULT_POS_RATE = 0.04;

    private static final double DEFAULT_NEG_FACTOR = 0.01;
    private static final double DEFAULT_NEG_RATE = 0.04;

    /**
     * MIN_VALUE (1) serves as the upper clamp and as the mass that turns damping off; MAX_VALUE
     * (0) is the lower clamp.
     */
    public static final double MIN_VALUE = 1.0;

    public static final double MAX_VALUE = 0.0;

    double posRate;
    double posFactor;
    double negRate;
    double negFactor;

    private Map history = new HashMap();


    AdaptiveDamping()
    {
        this(0.0099999, 0.0399999, DEFAULT_NEG_FACTOR, DEFAULT_NEG_RATE);
    }

    AdaptiveDamping( double accel_pos_factor, double accel_pos_rate,
                     double accel_neg_factor, double accel_neg_rate )
    {
        this.negFactor = accel_neg_factor;
        this.posRate = accel_pos_rate;
        this.posFactor = accel_pos_factor;
        this.negRate = accel_neg_rate;
    }

    // Damping between 0 and 1; a node with mass 1 is not damped.
    @Override
    public double damping( LayoutNode node, Simulation iteration )
    {
        if(node.getMass() == MIN_VALUE)
        {
            return 0;
        }
        double add = computeDamping(node);
        // Example: a damping of 0.95 plus a change of 0.12 clamps to 1, and a negative change
        // larger than the current damping clamps to 0.
        return Math.max(MAX_VALUE, Math.min(node.getDamping() + add, MIN_VALUE));
    }

    // Damping change from the latest and the previous acceleration.
    double computeDamping( LayoutNode node )
    {
        AccelerationHistory state = stateFor(node);
        state.record(node.getAcceleration());
        double acl = state.getLatest();
        // A product of 0 or more means the same sign or a zero, so the rates apply; after a sign
        // change the factors apply instead. Example: previous 2, latest 3 and posRate 0.04 add
        // 0.12.
        if(state.getPrevious() * acl >= 0)
        {
            if(acl > 0)
            {
                return posRate * acl;
            }
            return negRate * acl;
        }
        // acceleration changed direction
        if(acl > 0)
        {
            return posFactor * acl;
        }
        return negFactor * acl;
    }


    /**
     * Creates the history on first use; nothing in this class removes entries.
     */
    AccelerationHistory stateFor( LayoutNode node )
    {
        AccelerationHistory state = (AccelerationHistory) history.get(node);
        if(state == null)
        {
            state = new AccelerationHistory();
            history.put(node, state);
        }
        return state;
    }
}
