/*
 * The policy component every profile starts with.
 */
package app.layout2;

import a.g.gK;

class DefaultPolicy implements gK {
}
