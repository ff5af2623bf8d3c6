/*
 * Computes a node's force from nearby cells only: the other nodes of its own cell and the nodes of
 * the surrounding cells, one by one. Neighbour cells act node by node or as one point, depending
 * on their extent. Cells further away add nothing, and the anchor is found from x and y only.
 */
package app.layout.force;

import app.layout.force.grid.Grid;
import app.layout.force.grid.GridCell;

/**
 * Applies the forces of the nodes in the own grid cell and of the neighboring grid cells.
 *
 */
class EdgeCentricForce extends ForceCalculator {
  private final AdaptiveLayout owner;

  EdgeCentricForce(AdaptiveLayout owner) {
        super(owner);
        this.owner = owner;
    }

    protected void applyForce(LayoutNode pNode, Simulation pLayout, MutablePoint3 pForce) {
        Vector32 lPosition = pNode.getPosition();

        Grid lGrid = LayoutHeuristic.getGrid(pLayout);
        GridCell lAnchor = lGrid.getCell(lPosition.getX(), lPosition.getY());

        // Calculate forces between nodes
        applyNodeForce(pNode, pForce, lAnchor, lPosition);

        // Calculate forces of the neighboring cells
        applyToSurroundingCellNodes(pNode, pForce, lGrid, lAnchor, lPosition);
        applyToNeighborCells(pNode, pForce, lGrid, lAnchor, lPosition);
    }

}
