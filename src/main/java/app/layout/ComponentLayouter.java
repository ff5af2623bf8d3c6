/*
 * Lays out a graph one component at a time with a single aligner, then puts each group back into
 * place around its first node. layout() saves the node bounds, gets groups from a7.e and
 * components from a7.a, and then handles each component in turn. For each component it puts the
 * edges and their end nodes back into the view, the group's first node first, aligns them around
 * that node, and records the component's extent on the first node, which keeps its place, before
 * emptying the view again. centerNodes() must follow layout(): it
 * uses the saved bounds and groups to turn and shift every group, writes all bounds back, and
 * drops the shared fields. release() only runs the undoer and does nothing while undoer is null.
 */
package app.layout;

import a.d.bp;
import a.e.a7;

import java.awt.Rectangle;

/**
 * Lays out the components of a graph one after another with the same aligner,
 * and later moves each component back relative to its first node.
 */
class ComponentLayouter {
  /**
   * The graph given when constructing an instance of this class.
   */
	bp view;
  /** The saved node bounds for later restoration. */
	a.i.n nodeBounds;
  /** The components of {@link #view}. */
	a.i.j[] components;
  /** The node groups of {@link #view}, one for each component. */
	a.i.k[] groups;
  /** Undoes the changes made to the graph while laying out. */
	a.k.k undoer;
	boolean dirty = false;

  /**
   * Creates a new ComponentLayouter for the given graph.
   * @param view the bp to be laid out
   **/
  ComponentLayouter(bp view) {
		this.view = view;
  }

  /** This is where the actual layout is done. */
	void layout() {
    // The bounds are read before anything changes, so centerNodes can restore them; the same map
    // later gets each first node's entry replaced.
    nodeBounds = view.e();
    undoer = new a.k.k(view);
    groups = a7.e(view);
    // components and groups are indexed together: the loop below expects groups[z] to belong to
    // components[z] and both arrays to have the same length.
    components = a7.a(view, groups);

		final a.d.g.x lAligner = new a.d.g.x();
		if (groups.length == 1 && groups[0].size() == view.v()) {
			lAligner.d(360);
    }
		else {
			lAligner.d(360);
    }

    // undoer.d() is called before the per-component loop and undoer.a() right after it.
    undoer.d();
    for (int z = 0; z < components.length; ++z) {
      // put the nodes and edges of this component into the graph, the group's first node first,
      // as the aligner puts the graph's first node in the centre
      view.e(groups[z].b_4());
      fixEdges(components[z].b_4());
      // the first node's place, where the component starts the layout in between
      final a.c.z lStart = view.k(groups[z].b_4());
      // align all nodes in this component
      lAligner.c(view);
      // store the graph's bounds with the first node's former size,
      // and give the first node the size of those bounds
      final a.i.J firstNode = groups[z].b_4();
      // The first node's size before the node is resized. Example: view bounds (10,20)
      // 300x200 and a first node of 40x30 give the node the size 300x200 and store the rectangle
      // (10,20,40,30). Each component is then removed, so the next one is aligned in an empty
      // view.
      final a.c.o firstNodeSize = view.j_3(firstNode);
      final Rectangle lBounds = view.a_5();
      view.a(firstNode, lBounds.width, lBounds.height);
      view.c(firstNode, lStart.b(), lStart.a());
			lBounds.setSize((int) firstNodeSize.b(), (int) firstNodeSize.a_4());
      nodeBounds.a(firstNode, lBounds);
      // take the nodes out again until the graph is empty
      for (; !view.A(); view.a(view.j()));
    }
    undoer.a();
    // hand all but the first node of each group to the undoer
		for (int i = 0; i < groups.length; i++) {
			// The first node of each group keeps its stored rectangle; every later node is passed
			// to undoer.a. Empty groups are skipped by the h() check.
			a.i.c nodes = groups[i].a_4();
			if (nodes.h()) {
				nodes.a();
				nodes.d();
				for (; nodes.h(); nodes.d()) {
					undoer.a(nodes.a());
				}
			}
		}
	}

  /**
   * Undoes the recorded changes to the graph, if there are any.
   */
	void release() {
		// Does nothing before layout() has run and after centerNodes() has set undoer to null.
		if (undoer != null) {
			undoer.a();
    }
  }

  /**
   * Restores the first node of every group to its stored size, turns each group
   * towards its neighbors outside the group and moves it by the first node's offset.
   */
	void centerNodes() {
    release();

    // first mark for each group which nodes belong to it
    final int[] cycleIDs = new int[view.v()];
    for (int z = 0; z < groups.length; z++) {
      for (a.i.c nodes = groups[z].a_4(); nodes.h(); nodes.d()) {
        cycleIDs[nodes.a().f()] = z + 1;
      }
    }
    // now turn every group towards its outside neighbors and move it
    double lXSum, lYSum;
    for (int z = 0; z < groups.length; z++) {
      final a.i.k cycle = groups[z];
      final a.i.J firstNode = cycle.b_4();
      final a.c.z firstPosition = view.k(firstNode);
      final Rectangle original = (Rectangle)nodeBounds.get(firstNode);
      final a.c.o originalBounds = view.j_3(firstNode);
      // The position is the centre of the first node, so half the size is subtracted to get its
      // top-left corner. Example: centre x 100 and width 40 give oldX 80; with a stored x of 30,
      // xShift is 50.
      final double oldX = firstPosition.b() - originalBounds.b() / 2.0d;
      final double oldY = firstPosition.a() - originalBounds.a_4() / 2.0d;
      final double xShift = oldX - original.x;
      final double yShift = oldY - original.y;
      // give the first node its stored size and put it at the origin
      view.a(firstNode, original.width, original.height);
      // With the first node at the origin, rotateNodes turns the group about (0,0), which leaves
      // the first node where it is.
      view.c(firstNode, 0.0d, 0.0d);

      final int cycleID = cycleIDs[firstNode.f()];
      lXSum = 0.0d;
      lYSum = 0.0d;

      // sum up the unit vectors from the neighbors outside the group
      for (a.i.o neighbors = firstNode.o(); neighbors.h(); neighbors.d()) {
        a.i.J neighbor = neighbors.c().a(firstNode);
        if (cycleIDs[neighbor.f()] != cycleID)
        {
          // firstPosition was read before the node was moved to the origin, so these are vectors
          // from each outside neighbour to the node's former centre, scaled to length 1.
          double lXDiff = firstPosition.b() - view.c_7(neighbor);
          double lYDiff = firstPosition.a() - view.b_6(neighbor);
          double lLength = Math.sqrt(lXDiff * lXDiff + lYDiff * lYDiff);
          lXDiff /= lLength;
          lYDiff /= lLength;
          lXSum += lXDiff;
          lYSum += lYDiff;
        }
      }
      // The sum is scaled to a unit (cosine, sine) pair, e.g. sums (3,4) become (0.6,0.8); this
      // happens unless both sums are zero.
      if (lXSum != 0.0d || lYSum != 0.0d) {
        double lFactor = Math.sqrt(lXSum * lXSum + lYSum * lYSum);
        lXSum /= lFactor;
        lYSum /= lFactor;
        rotateNodes(cycle.a_4(), lXSum, lYSum);
      }
      // now move all nodes of this group by the first node's offset
      a.i.c nodeGroup = cycle.a_4();
      // The shift is applied after the rotation and to every node of the group, the first node
      // included.
      while (nodeGroup.h()) {
        final a.i.J nodeToMove = nodeGroup.a();
        view.b(nodeToMove, xShift, yShift);
        nodeGroup.d();
      }
    }
    // restore the saved node bounds
    view.a(nodeBounds);

    // clean up
		components = null;
		groups = null;
		undoer = null;
  }

  /**
   * Convenience method for easier rotating.
   * @param nodeGroup the Nodes to be rotated
   * @param cosine rotating is done through a matrix, this is used for easier calculation
   * @param sine rotating is done through a matrix, this is used for easier calculation
   */
  void rotateNodes(a.i.c nodeGroup, double cosine, double sine) {
    // f() rewinds the cursor first. Each node gets the standard rotation about the origin; with
    // cosine 0 and sine 1, (x,y) becomes (-y,x), a quarter turn.
    for (nodeGroup.f(); nodeGroup.h(); nodeGroup.d())
    {
      final a.i.J node = nodeGroup.a();
      final double oldX = view.c_7(node);
      final double oldY = view.b_6(node);
      view.c(nodeGroup.a(), cosine * oldX - sine * oldY, sine * oldX + cosine * oldY);
    }
  }

  /** Puts the end nodes and the edges of the given cursor into the graph where missing. */
	void fixEdges(a.i.o outEdges) {
		// The nodes from i() and a_4() are added before the edge is added, and anything already in
		// the view is left alone, so repeated calls do not add twice.
		for (outEdges.f(); outEdges.h(); outEdges.d()) {
			a.i.I edge = outEdges.c();
			if (!view.b(edge.i())) {
				view.e(edge.i());
      }
			if (!this.view.b(edge.a_4())) {
				view.e(edge.a_4());
      }
			if (!view.g(edge)) {
				view.a(edge);
      }
		}
	}
}
