/*
 * Computes a push that keeps a node away from the boundaries held by the LayoutState it was
 * built with. apply gets the node's boundaries from state.nodeFor and sums one-axis pushes
 * from repulsion. A vertical-only node is pushed along y by neighbor nodes, a horizontal-only node
 * along x, and a free node is pushed in x and y by the four sides. The result object is filled and
 * returned, or returned unchanged when there are no boundaries or the node is fixed.
 */
package app.layout.force;

import app.graph.Cursor;

final class BoundaryRepulsion implements OffsetGenerator
{
    private static final double ZERO = 0.0;

    /**
     * How fast the repulsion diminishes with distance.
     */
    private int exponent;

    private final LayoutState state;

    BoundaryRepulsion( LayoutState layoutState )
    {

        state = layoutState;
        // Starts at 3; in repulsion, exponents 1 and 2 use direct formulas and every other value
        // goes through MathUtil.power.
        exponent = 3;
    }

    public int getExponent()
    {
        return exponent;
    }

    public void setExponent( int exponent )
    {
        this.exponent = exponent;
    }

    // Single unidirectional repulsion force over 1 axis.

    private double repulsion( double ownPosition, double bound, double repulsion,
                              double offset, boolean reverse )
    {
        boolean DEBUG = LayoutSettings.DEBUG;
        // pushesBeyond is true when the node is at or past the bound on the wrong side: at or
        // below it when reverse is false, at or above it when reverse is true. A zero delta always
        // lands here, so the later divisions by delta never see zero.
        boolean pushesBeyond = (reverse & ownPosition - bound >= 0) | (!reverse & ownPosition - bound <= 0);
        double delta = Math.abs(ownPosition - bound);
        if(pushesBeyond)
        {
            // Past the bound, the push grows with how far the node is beyond it plus repulsion and
            // offset, and it is negated on the reverse side.
            double delta2 = delta + repulsion + offset;
            double d = MathUtil.power(delta2, exponent);
            if(reverse)
                d = -d;
            return d;
        }
        // limitedD is the gap left after subtracting repulsion, floored at 0.001 so it is never
        // zero or negative.
        double limitedD = Math.max(delta - repulsion, 0.001);
        double forceOverD;
        // For exponents 1 and 2 the result equals sign(ownPosition - bound) × (offset /
        // limitedD)^exponent. Example with exponent 2: position 20, bound 0, repulsion 5 and
        // offset 10 give delta 20, limitedD 15, forceOverD = 100 / (225 × 20) ≈ 0.0222, and a push
        // of about 0.444 away from the bound.
        switch(exponent)
        {
            case 1:
                forceOverD = offset / (limitedD * delta);
                if(true != DEBUG)
                    break;
            case 2:
                forceOverD = offset * offset / (limitedD * limitedD * delta);
                if(true != DEBUG)
                    break;
            default:
                double d = MathUtil.power(offset / limitedD, exponent);
                forceOverD = d / delta;
        }

        return (ownPosition - bound) * forceOverD;
    }

    @Override
    public Vector32 apply( LayoutNode node, Simulation spec, MutablePoint3 result )
    {

        boolean DEBUG = LayoutSettings.DEBUG;
        // Fixed nodes, and a strategy with no boundaries, get result back untouched, whatever it
        // held.
        if(LayoutState.nodeMapOf(state) != null && true != node.isFixed())
        {
            final double x = node.getX();
            final double y = node.getY();

            // Vertical-only is checked first, so a node flagged both ways gets only the y push.
            if(node.isVertical())
            {
                // moving along the y axis only
                RowBox boundary = state.nodeFor(node).getTop();
                double force = ZERO;

                // Nodes before the top boundary push toward larger y, with marginBefore as offset;
                // nodes after it push toward smaller y, with marginAfter. Each push uses that
                // other node's y and radius.
                double limit = ZERO + boundary.getMarginBefore();
                boolean complete = true;
                for (Cursor it = boundary.getNodesBefore().cursor();
                        it.ok(); )
                {
                    LayoutNode op = (LayoutNode) it.current();
                    force += repulsion(y, op.getY(), op.getRadius(), limit, false);
                    it.next();
                    if(true == DEBUG)
                    {
                        complete = false;
                        break;
                    }
                }
                if(complete)
                    limit = ZERO + boundary.getMarginAfter();
                complete = true;
                for (Cursor it = boundary.getNodesAfter().cursor();
                        it.ok(); )
                {
                    LayoutNode op = (LayoutNode) it.current();
                    force += repulsion(y, op.getY(), op.getRadius(), limit, true);
                    it.next();
                    if(true == DEBUG)
                    {
                        complete = false;
                        break;
                    }
                }
                if(complete)
                    result.set(ZERO, force, ZERO);
                if(true != DEBUG)
                    return result;
            }
            if(node.isHorizontal())
            {
                // moving along the x axis only
                ColumnBox boundary = state.nodeFor(node).getLeft();
                // Same scheme along x, using the left boundary's lists of neighbor nodes.
                double force = ZERO;
                double limit = ZERO + boundary.getMarginBefore();
                boolean complete = true;
                for (Cursor it = boundary.getNodesBefore().cursor();
                        it.ok(); )
                {
                    LayoutNode op = (LayoutNode) it.current();
                    force += repulsion(x, op.getX(), op.getRadius(), limit, false);
                    it.next();
                    if(true == DEBUG)
                    {
                        complete = false;
                        break;
                    }
                }
                if(complete)
                    limit = ZERO + boundary.getMarginAfter();
                complete = true;
                for (Cursor it = boundary.getNodesAfter().cursor();
                        it.ok(); )
                {
                    LayoutNode op = (LayoutNode) it.current();
                    force += repulsion(x, op.getX(), op.getRadius(), limit, true);
                    it.next();
                    if(true == DEBUG)
                    {
                        complete = false;
                        break;
                    }
                }

                if(complete)
                    result.set(force, ZERO, ZERO);
                if(true != DEBUG)
                    return result;
            }

            // moving freely
            double fx = ZERO;
            // A free node is pushed away from the left and top sides using their marginAfter, and
            // away from the right and bottom sides using their marginBefore. Each push uses the
            // node's own radius, and the pushes add up per axis.
            ColumnBox cx = state.nodeFor(node).getLeft();

            fx += repulsion(x, cx.getPosition(), node.getRadius(), ZERO + cx.getMarginAfter(), false);

            cx = state.nodeFor(node).getRight();

            fx += repulsion(x, cx.getPosition(), node.getRadius(), ZERO + cx.getMarginBefore(), true);

            double fy = ZERO;
            RowBox cy = state.nodeFor(node).getTop();

            fy += repulsion(y, cy.getPosition(), node.getRadius(), ZERO + cy.getMarginAfter(), false);

            cy = state.nodeFor(node).getBottom();

            fy += repulsion(y, cy.getPosition(), node.getRadius(), ZERO + cy.getMarginBefore(), true);

            // axis z is not used.
            result.set(fx, fy, ZERO);
            return result;
        }
        else
        {
            return result;
        }
    }
}
