/*
 * Pairs a node record with a byte marking its end of an edge. isSource is true only for type 0, so
 * any other byte counts as not the source.
 */
package app.layout.force;

class EdgeEndpoint {
   private final NodeInfo node;
   private final byte type;
   private final EdgeInfo info;
   public static final byte TYPE_SOURCE = 0;
   public static final byte TYPE_TARGET = 1;

   EdgeEndpoint(EdgeInfo info, NodeInfo node, byte type) {
      this.info = info;
      this.node = node;
      this.type = type;
   }

   public NodeInfo getNode() {
      return this.node;
   }

   public boolean isSource() {
      return this.type == TYPE_SOURCE;
   }
}
