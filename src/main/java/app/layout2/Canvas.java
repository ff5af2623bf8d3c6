/*
 * The view whose buttons carry ArrowIcon and ZoomIcon.
 */
package app.layout2;

interface Canvas {
}
