/*
 * Snaps a dragged resize handle of a set of items to the sizes and edges of the diagram's other
 * items. layout stores the items and their starting bounds. It then builds two sorted guide trees
 * from the widths and heights of every other snap target, plus a list of edge segments for those
 * targets. snap reads that state, so it must follow layout: it turns the drag offset into new
 * left, top, width and height values for each item, collects size and edge candidates within the
 * snap range, and passes them to chooseBest. A few helpers draw and bound the marker for a width
 * or height guide.
 */
package app.layout2;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.geom.Extent;
import a.geom.Point;
import a.graph.Item;
import java.util.Map;
import app.util.GuideTree;
import app.util.TreeNode;

public class GuideSnapper extends BaseLayout
{
   /**
    * The items whose handle is being dragged; snap looks each one up in bounds and skips any that
    * has no entry.
    */
   private Collection items;
   /**
    * Heights of the other snap-target items, one entry per distinct value, matched against a
    * dragged item's new height.
    */
   private GuideTree horizGuides;
   /**
    * Widths of the other snap-target items; snap tests only this tree's size to decide whether any
    * guides exist, which works because layout always adds to both trees together.
    */
   private GuideTree vertGuides;
   /**
    * Starting bounds of each dragged item, read as Rectangle2D.Double; snap applies the drag
    * offset on top of these.
    */
   private Map bounds;
   /**
    * SnapSegment records for the edges of every other snap-target item, eight per item.
    */
   private List edges;

   public GuideSnapper()
   {
      this(null);
   }

   public GuideSnapper(Host host)
   {
      super(host);
   }

   /**
    * Drops every reference layout set, so snap has no guides, items or edges until layout runs
    * again.
    */
   public void reset()
   {
      super.reset();
      items = null;
      horizGuides = vertGuides = null;
      bounds = null;
      edges = null;
   }

   /**
    * Must run before snap; origin is the point that snap measures the drag from.
    */
   public void layout(Point origin, Collection items,
                      Map bounds)
   {
      setOrigin(origin);
      Host host = getHost();

      prepare();

      this.items = items;
      this.bounds = bounds;

      horizGuides = new GuideTree();
      vertGuides = new GuideTree();

      // The set only removes duplicates from items, so the list's initial capacity is the
      // diagram's item count less the distinct dragged items.
      HashSet draggedSet = new HashSet(items);
      List otherItems =
         new ArrayList(
            host.getDiagram().getItemCount() - draggedSet.size());

      addOtherItems(items, otherItems);

      // Collect the widths and heights of all other items as guides.
      for(Iterator itItems = otherItems.iterator(); itItems.hasNext(); )
      {
         Item item = (Item)itItems.next();

         ItemGeometry ig = host.getDiagram().getGeometry(item);

         // Items that are not snap targets add neither a size guide nor edges, since addItemLines
         // applies the same test.
         if(!isSnapTarget(ig))
         {
            continue;
         }

         // Widths go into vertGuides and heights into horizGuides; snap reads them back with the
         // same pairing.
         addToGuide(item, ig.getWidth(), vertGuides);
         addToGuide(item, ig.getHeight(), horizGuides);
      }

      this.edges = collectLines(otherItems);
   }

   /**
    * Gathers the edge segments of each given item in iteration order; items that fail isSnapTarget
    * add nothing.
    */
   protected List collectLines(Collection items)
   {
      List lines = new ArrayList();

      for(Iterator itItems = items.iterator(); itItems.hasNext();)
      {
         Item item = (Item)itItems.next();

         addItemLines(item, lines);
      }

      return lines;
   }

   protected void addItemLines(Item item, Collection lines)
   {
      ItemGeometry ig =
         getHost().getDiagram().getGeometry(item);

      if(!isSnapTarget(ig))
      {
         return;
      }

      addBoxLines(ig, lines);      
   }

   /**
    * Adds eight segments per box. Orientation 0 marks a horizontal edge and 1 a vertical one. The
    * side code picks which edge of the dragged item snap compares it with: 1 its top, 2 its
    * bottom, 4 its left, 8 its right. Each edge therefore appears twice: once with the like code,
    * to line up matching edges, and once with the opposite code, so the dragged item can abut it.
    * The second form also carries the edge's span.
    */
   protected void addBoxLines(
         ItemGeometry ig, Collection lines)
   {
      double cx = ig.getCenterX();
      double top = ig.getY();
      double bottom = top + ig.getHeight();
      double left = ig.getX();
      double right = left + ig.getWidth();
      double cy = ig.getCenterY();

      // Horizontal lines along the top and bottom edges.
      lines.add(
         new SnapSegment(
            (byte)0, (byte)1,
            new Point(cx, top), null, 1.0));
      lines.add(
         new SnapSegment(
            (byte)0, (byte)2,
            new Point(cx, bottom), null, 1.0));
      // Top edge with side 2, so a dragged bottom edge can meet this top; left and right give the
      // span that snap's overlap test reads.
      lines.add(
         new SnapSegment(
            (byte)0, (byte)2,
            new Point(cx, top), left, right, null, 1.0));
      lines.add(
         new SnapSegment(
            (byte)0, (byte)1,
            new Point(cx, bottom), left, right, null, 1.0));
      // Vertical lines along the left and right edges.
      lines.add(
         new SnapSegment(
            (byte)1, (byte)4,
            new Point(left, cy), null, 1.0));
      lines.add(
         new SnapSegment(
            (byte)1, (byte)8,
            new Point(right, cy), null, 1.0));
      // Left edge with side 8, so a dragged right edge can meet it; top and bottom give the span
      // for the overlap test.
      lines.add(
         new SnapSegment(
            (byte)1, (byte)8,
            new Point(left, cy), top, bottom, null, 1.0));
      lines.add(
         new SnapSegment(
            (byte)1, (byte)4,
            new Point(right, cy), top, bottom, null, 1.0));
   }

   // Adds the item to the sorted guide for the given value;
   // items with the same value share one entry.
   private void addToGuide(Item item, double v, GuideTree tree)
   {
      GuideEntry ge = new GuideEntry(v);

      // The code treats the node from find as the neighbour below v's slot. An entry equal to v is
      // looked for in the first node when find gives null, and otherwise in the node after it.
      TreeNode guideNode = tree.find(ge);

      if(guideNode == null)
      {
         // Empty tree: v becomes the only entry.
         if(tree.size() == 0)
         {
            tree.add(ge);
            ge.items.add(item);
            return;
         }

         GuideEntry geFirst =
            (GuideEntry)tree.firstNode().getValue();

         // Values are compared exactly, so sizes that differ by any fraction get separate entries.
         if(geFirst.value == v)
         {
            ge = geFirst;
            ge.items.add(item);
            return;
         }

         guideNode = tree.firstNode();
         // No entry below v and the first entry differs, so v goes in front of everything.
         tree.insertBefore(guideNode, ge);
         ge.items.add(item);
         return;
      }

      // A following entry with the same value is shared; otherwise a new entry goes right after
      // the found node, which keeps the tree in order.
      if(guideNode.next() == null ||
         ((GuideEntry)guideNode.next().getValue()).value != v)
      {
         tree.insertAfter(guideNode, ge);
      }
      else
      {
         ge = (GuideEntry)guideNode.next().getValue();
      }

      ge.items.add(item);
   }

   /**
    * Returns the point the dragged handle should move to, or source unchanged when nothing
    * applies. Going by the matrix below, side 0, 1 and 2 are the top-left, top and top-right
    * handles, 3, 4 and 5 the bottom ones, 6 left and 7 right. Any other code moves no edge and
    * finds no candidate. associate resizes about the centre by moving the opposite edge the other
    * way.
    */
   public Point snap(Point source,
                     byte side,
                     boolean allEdgesExceptAnchors,
                     boolean associate)
   {
      // Origin set by layout; dX and dY below measure the drag from it.
      Point origin = getOrigin();

      // If we have no guides, do no snapping.
      validate();
      // layout adds to both trees for every snap target, so an empty width tree means there are no
      // targets at all.
      if(vertGuides.size() == 0)
      {
         return source;
      }

      // In this mode the corner handles are not snapped.
      if(allEdgesExceptAnchors &&
         (side == 0 ||
          side == 2 ||
          side == 3 ||
          side == 5))
      {
         return source;
      }

      // Build the matrix for translating the
      // source point to all the other points on
      // candidate items.
      double dX = source.x - origin.x;
      double dY = source.y - origin.y;

      // Each multiplier gives how one value changes per unit of drag: left and top shift with it,
      // width and height grow or shrink by it. Dragging the top-left handle right by 10 gives left
      // +10 and width -10.
      double heightMult;
      double widthMult;
      double leftMult;
      double topMult;
      double rightMult;
      double bottomMult;

      switch(side)
      {
         case 0:
            heightMult = -1.0;
            widthMult = -1.0;
            leftMult = 1.0;
            topMult = 1.0;
            rightMult = associate ? -1.0 : 0.0;
            bottomMult = associate ? -1.0 : 0.0;
            break;
         case 1:
            heightMult = -1.0;
            widthMult = 0.0;
            leftMult = 0.0;
            topMult = 1.0;
            rightMult = 0.0;
            bottomMult = associate ? -1.0 : 0.0;
            break;
         case 2:
            heightMult = -1.0;
            widthMult = 1.0;
            leftMult = associate ? -1.0 : 0.0;
            topMult = 1.0;
            rightMult = 1.0;
            bottomMult = associate ? -1.0 : 0.0;
            break;
         case 3:
            heightMult = 1.0;
            widthMult = -1.0;
            leftMult = 1.0;
            topMult = associate ? -1.0 : 0.0;
            rightMult = associate ? -1.0 : 0.0;
            bottomMult = 1.0;
            break;
         case 4:
            heightMult = 1.0;
            widthMult = 0.0;
            leftMult = 0.0;
            topMult = associate ? -1.0 : 0.0;
            rightMult = 0.0;
            bottomMult = 1.0;
            break;
         case 5:
            heightMult = 1.0;
            widthMult = 1.0;
            leftMult = associate ? -1.0 : 0.0;
            topMult = associate ? -1.0 : 0.0;
            rightMult = 1.0;
            bottomMult = 1.0;
            break;
         case 6:
            heightMult = 0.0;
            widthMult = -1.0;
            leftMult = 1.0;
            topMult = 0.0;
            rightMult = associate ? -1.0 : 0.0;
            bottomMult = 0.0;
            break;
         case 7:
            heightMult = 0.0;
            widthMult = 1.0;
            leftMult = associate ? -1.0 : 0.0;
            topMult = 0.0;
            rightMult = 1.0;
            bottomMult = 0.0;
            break;
         default:
            heightMult = 0.0;
            widthMult = 0.0;
            topMult = 0.0;
            leftMult = 0.0;
            bottomMult = 0.0;
            rightMult = 0.0;
            break;
      }

      // With associate the opposite edge moves back by the same amount, so the size changes twice
      // as fast. Right handle, dX 10: leftMult -1 and widthMult 2 give left x-10 and width w+20,
      // which puts the right edge at x+w+10.
      if(associate)
      {
         widthMult *= 2;
         heightMult *= 2;
      }
      double dWidth = dX * widthMult;
      double dHeight = dY * heightMult;
      double dLeft = leftMult * dX;
      double dTop = topMult * dY;

      // Total search area in sheet coordinates.
      double range = getSnapDistance() / getHost().getScale();

      // Query each item's range for snaps.
      List snapList = new ArrayList(5);
      // range is the snap distance divided by the scale, so it is in sheet units: distance 8 at
      // scale 2 gives 4. Every dragged item is tested, and all candidates share one list.
      for(Iterator itItems = items.iterator(); itItems.hasNext(); )
      {
         Item item = (Item)itItems.next();

         // Calculate the source item's point boundaries.
         Rectangle2D.Double itemBounds =
            (Rectangle2D.Double)bounds.get(item);
         if(itemBounds == null)
         {
            continue;
         }
         // right and bottom follow from left plus width, so rightMult and bottomMult only gate the
         // edge tests and turn a snap back into handle movement.
         double left = itemBounds.getX() + dLeft;
         double width = itemBounds.width + dWidth;
         double right = left + width;

         double top = itemBounds.getY() + dTop;
         double ht = itemBounds.height + dHeight;
         double bottom = top + ht;

         ItemRange irange = getHost().getDiagram().getGeometry(item).getRange();

         if(irange != null)
         {
            // Make sure the translated range doesn't
            // escape from its hand-specified range.
            Extent minExt = irange.getMinSize();
            if(minExt != null)
            {
               // If a size within range of its new value could fall below the minimum or pass the
               // maximum, size and edge snapping on that axis are turned off. The multipliers are
               // declared outside the loop, so they stay zero for the rest of this call's items.
               if(width - range < minExt.width)
               {
                  rightMult = leftMult = widthMult = 0;
               }
               if(ht - range < minExt.height)
               {
                  bottomMult = topMult = heightMult = 0;
               }
            }
            Extent maxExt = irange.getMaxSize();
            if(maxExt != null)
            {
               if(width + range > maxExt.width)
               {
                  rightMult = leftMult = widthMult = 0;
               }
               if(ht + range > maxExt.height)
               {
                  bottomMult = topMult = heightMult = 0;
               }
            }
         }

         SnapResult vert;
         SnapResult horiz;
         // Check the width against the widths of other items.
         if(widthMult != 0)
         {
            // 1 / widthMult turns a size difference back into handle movement: with associate
            // widthMult is 2, so a guide 6 wider moves the handle 3.
            vert = computeSnap(
               item, 1.0 / widthMult, width, vertGuides, source.x, true);
            // Only candidates with positive weight are kept.
            if(vert.getWeight() > 0)
            {
               snapList.add(vert);
            }
         }
         // Check the height against the heights of other items.
         if(heightMult != 0)
         {
            horiz = computeSnap(
               item, 1.0 / heightMult, ht, horizGuides, source.y, false);
            if(horiz.getWeight() > 0)
            {
               snapList.add(horiz);
            }
         }

         // Search through snap segments for target snaps.
         for(Iterator it = edges.iterator(); it.hasNext();)
         {
            SnapSegment segment = (SnapSegment)it.next();

            // Vertical segments are tested against the dragged item's left or right edge, and only
            // where their span overlaps its top-to-bottom range, compared strictly.
            if(segment.getOrientation() == 1)
            {
               if(segment.getSide() == 4)
               {
                  if(leftMult != 0 &&
                     segment.getStart() < bottom &&
                     segment.getEnd() > top)
                  {
                     // amt is how far the edge must move, and the weight range - |amt| favours
                     // nearer edges. Multiplying by leftMult turns the edge move into handle
                     // movement, reversing it when associate makes the left edge follow the right
                     // handle.
                     double amt = segment.getPoint().x - left;
                     if(Math.abs(amt) < range)
                     {
                        // Create a new snap record.
                        snapList.add(
                           SnapResult.create(
                              range - Math.abs(amt),
                              segment,
                              true,
                              source.x + amt * leftMult));
                     }
                  }
               }
               else if(segment.getSide() == 8 &&
                  rightMult != 0 &&
                  segment.getStart() < bottom &&
                  segment.getEnd() > top)
               {
                  double amt = segment.getPoint().x - right;
                  if(Math.abs(amt) < range)
                  {
                     // Create a new snap record.
                     snapList.add(
                        SnapResult.create(
                           range - Math.abs(amt),
                           segment,
                           true,
                           source.x + amt * rightMult));
                  }
               }
            }
            else
            {
               // Horizontal segments mirror the vertical test: top or bottom against the segment's
               // side code, with the span checked along left to right.
               if(segment.getSide() == 1)
               {
                  if(topMult != 0 &&
                     segment.getStart() < right &&
                     segment.getEnd() > left)
                  {
                     double amt = segment.getPoint().y - top;
                     if(Math.abs(amt) < range)
                     {
                        // Create a new snap record.
                        snapList.add(
                           SnapResult.create(
                              range - Math.abs(amt),
                              segment,
                              false,
                              source.y + amt * topMult));
                     }
                  }
               }
               else if(segment.getSide() == 2 &&
                  bottomMult != 0 &&
                  segment.getStart() < right &&
                  segment.getEnd() > left)
               {
                  double amt = segment.getPoint().y - bottom;
                  if(Math.abs(amt) < range)
                  {
                     // Create a new snap record.
                     snapList.add(
                        SnapResult.create(
                           range - Math.abs(amt),
                           segment,
                           false,
                           source.y + amt * bottomMult));
                  }
               }
            }
         }
      }

      // Try to pick the best choice from all the saved ones.
      return chooseBest(snapList, source);
   }

   /**
    * Finds the nearest width or height guide to dimension within range. factor scales the difference
    * into handle movement and offset is the handle's current coordinate, so the snapped position
    * is offset plus the scaled difference.
    */
   private SnapResult computeSnap(
      Item item,
      double factor,
      double dimension,
      GuideTree guides,
      double offset,
      boolean vert)
   {
      // See if a guide is close in either direction.
      double range = getSnapDistance() / getHost().getScale();
      // guideNode is the lower neighbour from find and guideHi the node after it, or the first
      // node when find gives none; a missing neighbour counts as infinitely far.
      TreeNode guideNode =
         guides.find(new GuideEntry(dimension));
      TreeNode guideHi =
         guideNode != null ? guideNode.next() : guides.firstNode();
      double diffLo =
         guideNode != null
         ? ((GuideEntry)guideNode.getValue()).value - dimension
         : Double.POSITIVE_INFINITY;
      double diffHi =
         guideHi != null
         ? ((GuideEntry)guideHi.getValue()).value - dimension
         : Double.POSITIVE_INFINITY;
      double diffChoice = 0;
      GuideEntry guideChoice = null;
      // When both are in range the closer wins and a tie goes to the lower one. With guides 40 and
      // 60, dimension 52 and range 10, diffLo is -12 and out of range, so diffHi 8 is chosen.
      if(Math.abs(diffLo) < range)
      {
         if(Math.abs(diffHi) < Math.abs(diffLo))
         {
            diffChoice = diffHi * factor;
            guideChoice = (GuideEntry)guideHi.getValue();
         }
         else
         {
            diffChoice = diffLo * factor;
            guideChoice = (GuideEntry)guideNode.getValue();
         }
      }
      else if(Math.abs(diffHi) < range)
      {
         diffChoice = diffHi * factor;
         guideChoice = (GuideEntry)guideHi.getValue();
      }
      else
      {
         return SnapResult.NONE;
      }

      // Create the snap record.
      double snapWeight =
         (diffChoice != 0)
         ? 1.0 / (1 + Math.abs(diffChoice))
         : 1.0;
      // Weight is 1 for an exact match and falls as the handle movement grows: a movement of 3
      // gives 0.25.
      return
         SnapResult.create(
            snapWeight,
            new SnapHandle(
               this,
               guideChoice,
               vert,
               item),
            vert,
            offset + diffChoice);
   }

   /**
    * Encloses the marker drawGuide paints. When vertical, it is a band from 15 above to 10 below
    * the top edge across the full width, which contains the line drawn 5 above. Otherwise it is
    * the same band around the left edge.
    */
   private Rectangle2D guideBounds(
      Diagram diagram, Item item, boolean vertical)
   {
      ItemGeometry geom =
         diagram.getGeometry(item);

      return
         vertical
         ? new Line2D.Double(
            geom.getX(), geom.getY() - 15,
            geom.getX() + geom.getWidth(), geom.getY() + 10).getBounds2D()
         : new Line2D.Double(
            geom.getX() - 15, geom.getY(),
            geom.getX() + 10, geom.getY() + geom.getHeight()).getBounds2D();
   }

   private void drawGuide(Graphics2D g2, Diagram diagram,
                          Item item, boolean vertical)
   {
      ItemGeometry geom =
         diagram.getGeometry(item);

      if(vertical)
      {
         this.drawLine(
            g2,
            geom.getX(),
            geom.getY() - 5,
            geom.getX() + geom.getWidth(),
            geom.getY() - 5);
      }
      else
      {
         this.drawLine(
            g2,
            geom.getX() - 5,
            geom.getY(),
            geom.getX() - 5,
            geom.getY() + geom.getHeight());
      }
   }


   /**
    * Gives other code in the package a way to draw with a given snapper, since drawGuide is
    * private.
    */
   static void drawGuideFor(
      GuideSnapper snapper,
      Graphics2D g2, Diagram diagram,
                           Item item, boolean vertical)
   {
      snapper.drawGuide(g2, diagram, item, vertical);
   }

   /**
    * Package-level access to the private guideBounds for a given snapper.
    */
   static Rectangle2D guideBoundsFor(
      GuideSnapper snapper,
      Diagram diagram, Item item, boolean vertical)
   {
      return snapper.guideBounds(diagram, item, vertical);
   }
}
