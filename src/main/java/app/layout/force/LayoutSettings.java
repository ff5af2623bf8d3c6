/*
 * Holds the tunable force parameters of the layout and registers them with a LayoutContext. The
 * constructor builds five RangedParameter objects, each tied to an OffsetGenerator and given a
 * range, a scale and a start value. configure hands them to the context after the base class has
 * configured it. The getters and setters read and write these parameters, the count accessors
 * reach into the generators behind the spring and gravity parameters, and applyPreset sets several
 * of them at once from a level value.
 */
package app.layout.force;

import app.graph.DebugCounter;

public class LayoutSettings extends AbstractSettings
{
    /**
     * A shared static switch read by the other layout steps; when it is true, several of their
     * loops stop after the first pass, and this constructor bumps DebugCounter.
     */
    public static boolean DEBUG;

    RangedParameter gravityParam;

    RangedParameter springParam;

    RangedParameter repulsionParam;

    RangedParameter dampingParam;

    RangedParameter limitParam;

    public LayoutSettings()
    {
        super();

        // Initialize parameters, bounds and increments
        gravityParam = new RangedParameter(newGravityOffset(), RangedParameter.CONTINUOUS, 0.0, 50.0);
        // Gravity and spring both span 0 to 50 on a linear scale and start at 1.
        gravityParam.setScale(RangedParameter.LINEAR_SCALE);
        gravityParam.setValue(1.0);

        springParam = new RangedParameter(newSpringOffset(), RangedParameter.CONTINUOUS, 0.0, 50.0);
        springParam.setScale(RangedParameter.LINEAR_SCALE);
        springParam.setValue(1.0);

        // Repulsion spans 0 to 200 on a square scale and starts at 0.3; limit spans 0 to 10000
        // linearly and starts at 0.
        repulsionParam = new RangedParameter(newRepulsionOffset(), RangedParameter.CONTINUOUS, 0.0, 200.0);
        repulsionParam.setScale(RangedParameter.SQUARE_SCALE);
        repulsionParam.setValue(0.3);

        limitParam = new RangedParameter(newLimitOffset(), RangedParameter.CONTINUOUS, 0.0, 10000.0);
        limitParam.setScale(RangedParameter.LINEAR_SCALE);
        limitParam.setValue(0.0);

        // Only this parameter uses a RandomOffsetSupplier as its generator, with a fine scale over
        // 0 to 1 starting at 0.01.
        dampingParam = new RangedParameter(
                new RandomOffsetSupplier(),
                RangedParameter.CONTINUOUS, 0.0, 1.0);
        dampingParam.setScale(RangedParameter.FINE_SCALE);
        dampingParam.setValue(0.01);

        if(true == DEBUG)
        {
            int count = DebugCounter.value;
            count++;
            DebugCounter.value = count;
        }
    }

    /**
     * The constructor calls these factory methods, so an override in a subclass runs before that
     * subclass's own fields are initialized.
     */
    OffsetGenerator newRepulsionOffset()
    {
        return new RepulsionForce();
    }


    OffsetGenerator newGravityOffset()
    {
        return new GravityForce();
    }


    OffsetGenerator newSpringOffset()
    {
        return new SpringForce();
    }

    OffsetGenerator newLimitOffset()
    {
        return new LimitForce();
    }

    @Override
    public void configure( LayoutContext layoutContext )
    {
        // The base configuration runs first; the parameters are then added in the order gravity,
        // spring, damping, repulsion, limit.
        super.configure(layoutContext);
        layoutContext.add(gravityParam);
        layoutContext.add(springParam);
        layoutContext.add(dampingParam);
        layoutContext.add(repulsionParam);
        layoutContext.add(limitParam);
    }

    public double getSpringLength()
    {
        return springParam.getValue();
    }

    public void setSpringLength( double springLength )
    {
        springParam.setValue(springLength);
    }

    public Scale getSpringLengthValue()
    {
        return springParam.getScale();
    }

    public void setSpringLengthValue( Scale springLength )
    {
        springParam.setScale(springLength);
    }

    public double getGravity()
    {
        return gravityParam.getValue();
    }

    public void setGravity( double gravity )
    {
        gravityParam.setValue(gravity);
    }

    public Scale getGravityValue()
    {
        return gravityParam.getScale();
    }

    public void setGravityValue( Scale gravity )
    {
        gravityParam.setScale(gravity);
    }

    public double getRepulsion()
    {
        return repulsionParam.getValue();
    }

    public void setRepulsion( double repulsion )
    {
        repulsionParam.setValue(repulsion);
    }

    public Scale getRepulsionValue()
    {
        return repulsionParam.getScale();
    }

    public void setRepulsionValue( Scale repulsion )
    {
        repulsionParam.setScale(repulsion);
    }

    public double getDamping()
    {
        return dampingParam.getValue();
    }

    public void setDamping( double damping )
    {
        dampingParam.setValue(damping);
    }

    public double getLimit()
    {
        return limitParam.getValue();
    }

    public void setLimit( double limit )
    {
        limitParam.setValue(limit);
    }

    public Scale getLimitValue()
    {
        return limitParam.getScale();
    }

    public void setLimitValue( Scale limit )
    {
        limitParam.setScale(limit);
    }

    /**
     * The count accessors cast the generator back to its concrete type, so a factory override that
     * returns another type makes them throw ClassCastException.
     */
    public void setRepulsionCount( int count )
    {
        ((SpringForce) springParam.getGenerator()).setExponent(count);
    }

    public void setGravityCount( int count )
    {
        ((GravityForce) gravityParam.getGenerator()).setCount(count);
    }

    public int getRepulsionCount()
    {
        return ((SpringForce) springParam.getGenerator()).getExponent();
    }

    public int getGravityCount()
    {
        return ((GravityForce) gravityParam.getGenerator()).getCount();
    }

    // Applies preset parameters for the given level.
    public void applyPreset( double zoom )
    {
        boolean DEBUG = LayoutSettings.DEBUG;

        // The do-while(false) lets each band break out after applying its settings, so with DEBUG
        // off only the first matching band takes effect.
        do
        {
            // Bands: 0 gives counts 1 and 1; below 0.2, gravity 2 and repulsion 1; below 0.6,
            // gravity 3 and repulsion 2; from there both counts are 3, with setDamping at 0.1, 0.3
            // and 0.6 below 0.8, 0.9 and 1, and 2.0 from 1 up. Example: 0.75 fails every test
            // through 0.7 and matches below 0.8. A negative level lands in the below-0.2 band, and
            // NaN fails every test and gets the final settings.
            if(zoom == 0)
            {
                setDamping(0.0);
                setGravityCount(1);
                setRepulsionCount(1);
                if(true != DEBUG)
                    break;
            }
            if(zoom < 0.2)
            {
                setDamping(0.0);
                setGravityCount(2);
                setRepulsionCount(1);
                if(true != DEBUG)
                    break;
            }
            if(zoom < 0.4)
            {
                setDamping(0.0);
                setGravityCount(2);
                setRepulsionCount(2);
                if(true != DEBUG)
                    break;
            }
            if(zoom < 0.5)
            {
                setDamping(0.0);
                setGravityCount(2);
                setRepulsionCount(2);
                if(true != DEBUG)
                    break;
            }
            if(zoom < 0.6)
            {
                setDamping(0.0);
                setGravityCount(3);
                setRepulsionCount(2);
                if(true != DEBUG)
                    break;
            }
            if(zoom < 0.7)
            {
                setDamping(0.0);
                setGravityCount(3);
                setRepulsionCount(3);
                if(true != DEBUG)
                    break;
            }
            if(zoom < 0.8)
            {
                setDamping(0.1);
                setGravityCount(3);
                setRepulsionCount(3);
                if(true != DEBUG)
                    break;
            }
            if(zoom < 0.9)
            {
                setDamping(0.3);
                setGravityCount(3);
                setRepulsionCount(3);
                if(true != DEBUG)
                    break;
            }
            if(zoom < 1)
            {
                setDamping(0.6);
                setGravityCount(3);
                setRepulsionCount(3);
                if(true != DEBUG)
                    break;
            }
            setDamping(2.0);
            setGravityCount(3);
            setRepulsionCount(3);
            break;
        }
        while(false);

    }

}
