/*
 * Work done in slices: each advance call does one slice and returns true once all is done.
 */
package app.layout2;

interface RowIterator {

    boolean advance();
}
