/*
 * Immutable pair of a column spec and a row spec, either given directly or taken from a CellId's
 * column and row. equals and hashCode compare both parts and accept null parts, so pairs built
 * from equal specs match as hash keys.
 */
package app.layout.force;

import app.layout.grid.CellId;
import app.layout.grid.ColumnSpec;
import app.layout.grid.RowSpec;

class NodePair2
{
  private final ColumnSpec first;
  private final RowSpec second;
  
  NodePair2(CellId cell)
  {
    this.first = cell.getColumn();
    this.second = cell.getRow();
  }
  
  NodePair2(ColumnSpec column, RowSpec row)
  {
    this.first = column;
    this.second = row;
  }
  
  public ColumnSpec getFirst()
  {
    return first;
  }
  
  public RowSpec getSecond() {
    return second;
  }
  
  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) return false;
    
    NodePair2 nodePair = (NodePair2)o;
    
    // A null part equals only a null part; otherwise each spec's own equals decides.
    return (first != null ? first.equals(nodePair.first) : nodePair.first == null) && (second != null ? second.equals(nodePair.second) : nodePair.second == null);
  }
  

  public int hashCode()
  {
    int result = first != null ? first.hashCode() : 0;
    // Combines the two hashes with the multiplier 31; a null part contributes 0.
    result = 31 * result + (second != null ? second.hashCode() : 0);
    return result;
  }
}
