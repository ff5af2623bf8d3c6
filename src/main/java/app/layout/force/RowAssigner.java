/*
 * The owner of a RowComparator, which orders layout nodes by row (y) or by column (x).
 */
package app.layout.force;

final class RowAssigner
{
}
