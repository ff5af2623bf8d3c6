/*
 * Tag argument of the package constructors that reach a private constructor.
 */
package app.layout2;

final class Marker {

    private Marker() {
    }
}
