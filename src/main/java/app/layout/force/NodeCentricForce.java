/*
 * Computes a node's force from each other node in its own grid cell and from every other cell of
 * the heuristic's grid, each taken as one point at its centre. The anchor cell is found from the
 * node's x and y only.
 */
package app.layout.force;

import app.layout.force.grid.Grid;
import app.layout.force.grid.GridCell;

/**
 * Applies the forces of the nodes in the own grid cell and of all other grid cells.
 *
 */
class NodeCentricForce extends ForceCalculator {
  private final AdaptiveLayout owner;

  NodeCentricForce(AdaptiveLayout owner) {
        super(owner);
        this.owner = owner;
    }

    protected void applyForce(LayoutNode pNode, Simulation pLayout, MutablePoint3 pForce) {
        Vector32 lPosition = pNode.getPosition();

        Grid lGrid = LayoutHeuristic.getGrid(pLayout);
        GridCell lAnchor = lGrid.getCell(lPosition.getX(), lPosition.getY());

        // Calculate forces between nodes
        applyNodeForce(pNode, pForce, lAnchor, lPosition);

        // Calculate forces of the other cells
        applyToOtherCells(pNode, pForce, lGrid, lAnchor, lPosition);
    }

}
