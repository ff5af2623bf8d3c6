/*
 * The strategy component every profile starts with.
 */
package app.layout2;

import a.g.aZ;

class DefaultStrategy implements aZ {
}
