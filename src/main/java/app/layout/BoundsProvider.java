/*
 * Answers the a(...) call of a.d.o.x by copying the four values of the bQ that pGraph.h returns
 * for the node into a new Rectangle2D.Double.
 */
package app.layout;

import a.d.bQ;
import a.d.bp;

import java.awt.geom.Rectangle2D;

class BoundsProvider implements a.d.o.x {

  private final GraphLayouter owner;

  BoundsProvider(GraphLayouter owner) {
        this.owner = owner;
  }

  public Rectangle2D a(bp pGraph, a.i.J node, a.i.k group) {
        bQ bounds = pGraph.h(node);
        return new Rectangle2D.Double(bounds.b(), bounds.c(), bounds.d(), bounds.a());
    }
}
