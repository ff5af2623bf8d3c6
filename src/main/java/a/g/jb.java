/*
 * Profile component: shaper; told when its profile is attached to a cache.
 */
package a.g;

import app.layout2.ClassCache;

public interface jb {

    void onAttach(ClassCache cache);
}
