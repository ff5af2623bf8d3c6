/*
 * Orders LayoutNode objects by y when assignRows is true and by x otherwise, comparing the two
 * values with a.k.T.a. Both arguments must be LayoutNode or the cast fails.
 */
package app.layout.force;

import java.util.Comparator;

/**
 * Compares two layout nodes by their y- or x-coordinate.
 *
 */
class RowComparator implements Comparator {

  /** Determines whether this comparator will compare y or x coordinates. */
  private final boolean assignRows;

  /** The owning assigner. */
  private final RowAssigner owner;

  RowComparator(RowAssigner owner, boolean pAssignRows) {
        this.owner = owner;
        assignRows = pAssignRows;
    }

    public int compare(Object pNode1, Object pNode2) {
        LayoutNode lNode1 = (LayoutNode)pNode1;
        LayoutNode lNode2 = (LayoutNode)pNode2;
        return assignRows ?
            a.k.T.a(lNode1.getY(), lNode2.getY())
            : a.k.T.a(lNode1.getX(), lNode2.getX());
    }
}
