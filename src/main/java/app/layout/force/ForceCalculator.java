/*
 * Computes repulsive forces on one layout node and adds them into a MutablePoint3. prepare must be
 * the entry point, because it stores the context's node lookup that findNode uses before the
 * subclass's applyForce runs. The helpers either pair the node with single nodes from grid cells
 * or treat a whole cell as one point at its centre, weighted by its node count. Every path ends in
 * applyForceMagnitude, which scales MathUtil.power of the owner's progress over the gap between
 * the two rims.
 */
package app.layout.force;

import app.layout.force.grid.Grid;
import app.layout.force.grid.GridCell;
import app.layout.force.grid.NodeCell;

import java.util.List;

/**
 * Abstract base class for calculating forces on {@link LayoutNode LayoutNodes}
 * of an {@link AdaptiveLayout}.
 *
 */
abstract class ForceCalculator {
  /**
   * Null until prepare has run, so findNode and every helper that calls it depend on prepare being
   * called first.
   */
  protected LayoutContext2 nodeLookup;
  private final AdaptiveLayout owner;

  ForceCalculator(AdaptiveLayout owner) {
        this.owner = owner;
    }

    /**
     * Stores the node lookup of the given layout, then calls
     * {@link #applyForce(LayoutNode, Simulation, MutablePoint3)}.
     *
     * @param pNode the node that the force applies to
     * @param pLayout the layout algorithm
     * @param pForce a point in three-dimensional space
     */
    void prepare(LayoutNode pNode, Simulation pLayout, MutablePoint3 pForce) {
        nodeLookup = pLayout.getContext();
        applyForce(pNode, pLayout, pForce);
    }

  /**
   * Applies repulsive forces of the other nodes in the node's grid cell.
   *
   * @param pNode the node that the force applies to
   * @param pForce a point in three-dimensional space
   * @param pAnchor the grid cell at the node's position
   * @param pPosition the position of the node
   */
    void applyNodeForce(LayoutNode pNode, MutablePoint3 pForce, GridCell pAnchor,
        Vector32 pPosition) {
        // Calculate forces between nodes
        final a.i.k lNeighbors = new a.i.k(pAnchor.getNodes().a_4());
        // The node's own graph node is taken out of the list, so the node is never paired with
        // itself.
        lNeighbors.remove(pNode.getItem());
        applyForceToNodes(pNode, pForce, lNeighbors, pPosition);
    }

  /**
   * Applies repulsive forces.
   *
   * @param pNode the first node
   * @param pForce a point in three-dimensional space used as output parameter
   * @param pOtherNodes a list of nodes in the graph
   * @param pPosition the position of the node
   */
    void applyForceToNodes(LayoutNode pNode, MutablePoint3 pForce, List pOtherNodes,
        Vector32 pPosition) {
        // Each graph node is mapped to its LayoutNode through findNode; the list must hold only
        // a.i.J values or the cast fails.
        for (int i = 0; i < pOtherNodes.size(); ++i) {
            a.i.J lNeighbor = (a.i.J)pOtherNodes.get(i);
            LayoutNode lNeighborLayoutNode = findNode(lNeighbor);
            applyPairForce(pNode, pForce, pPosition, lNeighborLayoutNode);
        }
    }

  /**
   * Applies repulsive forces between two nodes.
   *
   * @param pNode the first node
   * @param pForce a point in three-dimensional space used as output parameter
   * @param pPosition the position of the node
   * @param pNeighborLayoutNode a representation of the second node
   */
    void applyPairForce(LayoutNode pNode, MutablePoint3 pForce, Vector32 pPosition,
        LayoutNode pNeighborLayoutNode) {
        // Dummy layout nodes add no force.
        if (pNeighborLayoutNode.isInactive()) {
            return;
        }
        Vector32 lNeighborPos = pNeighborLayoutNode.getPosition();
        // The difference points from the neighbour to this node, so a positive magnitude pushes
        // the node away from it.
        applyForceMagnitude(pPosition.getX() - lNeighborPos.getX(), pPosition
            .getY() - lNeighborPos.getY(), pPosition.getZ() - lNeighborPos
            .getZ(), pNeighborLayoutNode.getRadius(), 1, pNode, pForce);
    }

  /**
   * Accounts for node size in the distance between two nodes
   */
    void applyForceMagnitude(double pDeltaX, double pDeltaY, double pDeltaZ,
        double pNeighborRadius, int pWeight, LayoutNode pNode, MutablePoint3 pForce) {
        // At zero distance there is no direction, and the magnitude is later divided by the
        // distance, so no force is added.
        double lDistance = Math.sqrt(pDeltaX * pDeltaX + pDeltaY * pDeltaY + pDeltaZ * pDeltaZ);
        if (lDistance == 0) return;

        final double lRadiusSum = pNode.getRadius() + pNeighborRadius;

        // The gap is the distance between the rims, with a floor of 0.001 for overlapping nodes.
        // Example: distance 20 with radii adding up to 25 gives -5, which is raised to 0.001.
        double lMagnitude = Math.max(lDistance - lRadiusSum, 0.001);
        // Dividing by lDistance turns the differences into a unit direction. Example: differences
        // (30,40,0) have distance 50 and become (0.6,0.8,0), scaled by pWeight times compute's
        // value.
        lMagnitude = (pWeight * MathUtil.power(AdaptiveLayout.getProgress(owner) / lMagnitude,
            AdaptiveLayout.iterationsOf(owner))) / lDistance;

        // The force is added to pForce, never replacing it, so the forces from all calls for one
        // node add up.
        pForce.add(pDeltaX * lMagnitude, pDeltaY * lMagnitude, pDeltaZ * lMagnitude);
    }

  /**
   * Applies forces of the nodes in the neighbor cells.
   *
   * @param pNode the node that the force applies to
   * @param pForce a point in three-dimensional space
   * @param pGrid the grid
   * @param pAnchor the grid cell at the node's position
   * @param pPosition the position of the node
   */
    void applyToNeighborCellNodes(LayoutNode pNode, MutablePoint3 pForce, Grid pGrid,
        GridCell pAnchor, Vector32 pPosition) {
        List lNeighborCells = pGrid.getNeighborCells(pAnchor);
        for (int i = 0; i < lNeighborCells.size(); ++i) {
            NodeCell lCell = (NodeCell)lNeighborCells.get(i);
            applyForceToNodes(pNode, pForce, lCell.getNodes(), pPosition);
        }
    }

  /**
   * Applies forces of the nodes in the surrounding cells.
   *
   * @param pNode the node that the force applies to
   * @param pForce a point in three-dimensional space
   * @param pGrid the grid
   * @param pAnchor the grid cell at the node's position
   * @param pPosition the position of the node
   */
    void applyToSurroundingCellNodes(LayoutNode pNode, MutablePoint3 pForce, Grid pGrid,
        GridCell pAnchor, Vector32 pPosition) {
        List lSurroundingCells = pGrid.getSurroundingCells(pAnchor);
        for (int i = 0; i < lSurroundingCells.size(); ++i) {
            NodeCell lCell = (NodeCell)lSurroundingCells.get(i);
            applyForceToNodes(pNode, pForce, lCell.getNodes(), pPosition);
        }
    }

  /**
   * Applies forces of the neighbor cells, either node by node or as a whole cell.
   *
   * @param pNode the node that the force applies to
   * @param pForce a point in three-dimensional space
   * @param pGrid the grid
   * @param pAnchor the grid cell at the node's position
   * @param pPosition the position of the node
   */
    void applyToNeighborCells(LayoutNode pNode, MutablePoint3 pForce, Grid pGrid,
        GridCell pAnchor, Vector32 pPosition) {
        List lNeighborCells = pGrid.getNeighborCells(pAnchor);
        for (int i = 0; i < lNeighborCells.size(); ++i) {
            NodeCell lCell = (NodeCell)lNeighborCells.get(i);
            // A cell whose extent is above its threshold acts node by node. Otherwise it acts as
            // one point, e.g. extent 40 with threshold 30 goes node by node.
            if (lCell.getExtent() > lCell.getThreshold()) {
                applyForceToNodes(pNode, pForce, lCell.getNodes(), pPosition);
            } else {
                applyCellForce(pNode, pForce, lCell, pPosition);
            }
        }
    }

    /**
     * Applies the force of a whole cell on the given node.
     *
     * @param pNode the node that the force applies to
     * @param pForce a point in three-dimensional space
     * @param pCell the grid cell
     * @param pPosition the position of the node
     */
    private void applyCellForce(LayoutNode pNode, MutablePoint3 pForce, NodeCell pCell,
        Vector32 pPosition) {
        // An empty cell adds nothing, so the centre of an empty cell is never used.
        if (pCell.getNodeCount() == 0) return;

        // The fixed 15 stands in for the neighbour radius when a whole cell acts as one point.
        double lNeighborRadius = 15;

        applyForceMagnitude(pPosition.getX() - pCell.getCenterX(), pPosition
                .getY() - pCell.getCenterY(), pPosition.getZ() - pCell.getCenterZ(),
            lNeighborRadius, pCell.getNodeCount(), pNode, pForce);
    }

  /**
   * Applies the forces of all other grid cells.
   *
   * @param pNode the node that the force applies to
   * @param pForce a point in three-dimensional space
   * @param pGrid the grid
   * @param pAnchor the grid cell at the node's position
   * @param pPosition the position of the node
   */
    void applyToOtherCells(LayoutNode pNode, MutablePoint3 pForce, Grid pGrid,
        GridCell pAnchor, Vector32 pPosition) {
        // Every cell is cast to NodeCell, so the grid must hold only NodeCell instances.
        GridCell[][] lCells = pGrid.getCells();
        for (int i = 0; i < lCells.length; i++) {
            GridCell[] lRow = lCells[i];
            for (int j = 0; j < lRow.length; j++) {
                NodeCell lCell = (NodeCell)lRow[j];
                // The anchor cell is skipped because applyNodeForce already handles its nodes one
                // by one.
                if (lCell != pAnchor) {
                    applyCellForce(pNode, pForce, lCell, pPosition);
                }
            }
        }
    }

  LayoutNode findNode(a.i.J pNode) {
        return nodeLookup.getNode(pNode);
    }

    /**
     * Calculates the force of this entity acting on the specified node.
     *
     * @param pNode the node for which the force should be calculated
     * @param pLayout the parent layout algorithm
     * @param pForce the resulting force applied to the node
     */
    protected abstract void applyForce(LayoutNode pNode, Simulation pLayout, MutablePoint3 pForce);
}
