/*
 * Shared state for a grid-based placement pass. It holds the partition grid, a margin, column and
 * row boxes with their specs, and a map from layout nodes to cells. The tracking step and the force
 * helpers are all built with a reference to this one object. They read and replace its fields
 * through the static accessors, so a change made by one helper is seen by the others. The grid,
 * arrays and map start as null and must be set before extents, feasibility checks or nodeFor are
 * used.
 */
package app.layout.force;

import app.layout.grid.ColumnSpec;
import app.layout.grid.PartitionGrid;
import app.layout.grid.RowSpec;

import java.util.HashMap;

final class LayoutState
{
  private PartitionGrid grid;
  private double margin;
  private ColumnBox[] xBoxes;
  private RowBox[] yBoxes;
  private ColumnSpec[] xEdges;
  private RowSpec[] yEdges;
  private HashMap nodeMap;
  /**
   * nodeAction and springForce are created in field initialisers, before the constructor body
   * builds the other three helpers. All five receive this instance.
   */
  private final NodeAction nodeAction = new NodeAction(this);
  private final ForceAdapter forceAdapter;
  private final RepulsionForce3 repulsionForce;
  private final SpringForce3 springForce = new SpringForce3(this);
  private final BoundaryRepulsion boundaryRepulsion;
  
  public LayoutState()
  {
    repulsionForce = new RepulsionForce3(this);
    forceAdapter = new ForceAdapter(this);
    boundaryRepulsion = new BoundaryRepulsion(this);
  }
  
  public LayoutStep getNodeAction()
  {
    return nodeAction;
  }
  
  /**
   * getForceAdapter and getForceAdapterAt return the same ForceAdapter object, once as a
   * LayoutStep and once as a LayoutListener2.
   */
  public LayoutStep getForceAdapter()
  {
    return forceAdapter;
  }
  
  public LayoutListener2 getForceAdapterAt()
  {
    return forceAdapter;
  }
  
  public OffsetGenerator getRepulsionForce()
  {
    return repulsionForce;
  }
  
  public BoundaryRepulsion getBoundaryRepulsion()
  {
    return boundaryRepulsion;
  }
  
  public SpringForce3 getSpringForce()
  {
    return springForce;
  }
  
  private ColumnSpec xEdgeAt(int index)
  {
    // Out-of-range indices give null instead of throwing. xExtent turns that null into an extent
    // of 0.0.
    if ((index < 0) || (index >= xEdges.length))
      return null;
    return xEdges[index];
  }
  
  private RowSpec yEdgeAt(int index)
  {
    if ((index < 0) || (index >= yEdges.length))
      return null;
    return yEdges[index];
  }
  
  /**
   * side true selects the row extent; false selects the column extent.
   */
  private double extent(int index, boolean side)
  {
    if (side) {
      return yExtent(index);
    }
    return xExtent(index);
  }
  
  private double xExtent(int index)
  {
    ColumnSpec border = xEdgeAt(index);
    if (border == null) {
      return 0.0D;
    }
    // The result is the larger of the spec's minimum width and its two insets plus a margin on
    // each side. With minimum 20, insets 3 and 4, and margin 5, it is max(20, 17) = 20.
    return Math.max(border.getMinWidth(), border.getLeftInset() + border.getRightInset() + 2.0D * margin);
  }
  
  private double yExtent(int index)
  {
    RowSpec hseg = yEdgeAt(index);
    if (hseg == null) {
      return 0.0D;
    }
    return Math.max(hseg.getMinHeight(), hseg.getTopInset() + hseg.getBottomInset() + 2.0D * margin);
  }
  
  BoundaryTracker nodeFor(LayoutNode node)
  {
    // Returns null when the node has no entry. The cast requires every stored value to be a
    // BoundaryTracker.
    return (BoundaryTracker)nodeMap.get(node);
  }
  
  /**
   * Checks that every column box is placed and that each pair of neighbouring boxes is far enough
   * apart. xBoxes must hold at least one box, and xEdges needs one spec for each gap between
   * boxes.
   */
  private boolean xFeasible()
  {
    boolean debug = LayoutSettings.DEBUG;
    ColumnBox prev = xBoxes[0];
    if (!prev.isPlaced()) {
      return false;
    }
    for (int i = 1; i < xBoxes.length; i++) {
      ColumnBox next = xBoxes[i];
      // The required distance is the larger of the two boxes' facing spaces and the minimum width
      // of the spec between them. With trailing 5, leading 3 and minimum width 10, the next offset
      // must be at least the previous offset + 10.
      double totalExtent = Math.max(next.getMarginBefore() + prev.getMarginAfter(), xEdges[(i - 1)].getMinWidth());
      boolean placed = next.isPlaced();
      if (debug) {
        return placed;
      }
      if (!placed) {
        return false;
      }
      if (next.getPosition() < prev.getPosition() + totalExtent) {
        return false;
      }
      prev = next;
      if (debug)
        break;
    }
    return true;
  }
  
  /**
   * Same check as xFeasible but for rows, using the row boxes and the minimum heights of the row
   * specs.
   */
  private boolean yFeasible()
  {
    boolean debug = LayoutSettings.DEBUG;
    RowBox prev = yBoxes[0];
    if (!prev.isPlaced()) {
      return false;
    }
    for (int i = 1; i < yBoxes.length; i++) {
      RowBox next = yBoxes[i];
      double totalExtent = Math.max(next.getMarginBefore() + prev.getMarginAfter(), yEdges[(i - 1)].getMinHeight());
      boolean placed = next.isPlaced();
      if (debug) {
        return placed;
      }
      if (!placed) {
        return false;
      }
      if (next.getPosition() < prev.getPosition() + totalExtent) {
        return false;
      }
      prev = next;
      if (debug)
        break;
    }
    return true;
  }
  
  // Accessors for the helper classes that share this state.
  
  static RowBox[] yBoxesOf(LayoutState state)
  {
    return state.yBoxes;
  }
  
  static ColumnBox[] xBoxesOf(LayoutState state)
  {
    return state.xBoxes;
  }
  
  static double yExtentOf(LayoutState state, int index)
  {
    return state.yExtent(index);
  }
  
  static double extentOf(LayoutState state, int index, boolean side)
  {
    return state.extent(index, side);
  }
  
  static PartitionGrid gridOf(LayoutState state)
  {
    return state.grid;
  }
  
  static boolean isXFeasible(LayoutState state)
  {
    return state.xFeasible();
  }
  
  static boolean isYFeasible(LayoutState state)
  {
    return state.yFeasible();
  }
  
  static ColumnSpec[] xEdgesOf(LayoutState state)
  {
    return state.xEdges;
  }
  
  static RowSpec[] yEdgesOf(LayoutState state)
  {
    return state.yEdges;
  }
  
  /**
   * Each setter returns the value it stores, so a caller can assign and use the value in one
   * expression.
   */
  static ColumnSpec[] setXEdges(LayoutState state, ColumnSpec[] xEdges)
  {
    state.xEdges = xEdges;
    return xEdges;
  }
  
  static RowSpec[] setYEdges(LayoutState state, RowSpec[] yEdges)
  {
    state.yEdges = yEdges;
    return yEdges;
  }
  
  static ColumnBox[] setXBoxes(LayoutState state, ColumnBox[] xBoxes)
  {
    state.xBoxes = xBoxes;
    return xBoxes;
  }
  
  static RowBox[] setYBoxes(LayoutState state, RowBox[] yBoxes)
  {
    state.yBoxes = yBoxes;
    return yBoxes;
  }
  
  static PartitionGrid setGrid(LayoutState state, PartitionGrid grid)
  {
    state.grid = grid;
    return grid;
  }
  
  static HashMap setNodeMap(LayoutState state, HashMap nodeMap)
  {
    state.nodeMap = nodeMap;
    return nodeMap;
  }
  
  static ColumnSpec xEdgeOf(LayoutState state, int index)
  {
    return state.xEdgeAt(index);
  }
  
  static HashMap nodeMapOf(LayoutState state)
  {
    return state.nodeMap;
  }
  
  static RowSpec yEdgeOf(LayoutState state, int index)
  {
    return state.yEdgeAt(index);
  }
  
  static double setMargin(LayoutState state, double margin)
  {
    state.margin = margin;
    return margin;
  }
  
  static double xExtentOf(LayoutState state, int index)
  {
    return state.xExtent(index);
  }
  
  static double marginOf(LayoutState state)
  {
    return state.margin;
  }
}
