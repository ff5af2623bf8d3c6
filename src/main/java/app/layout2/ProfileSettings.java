/*
 * One named profile: the component objects it holds, any of which may be null.
 */
package app.layout2;

import a.g.*;

public class ProfileSettings {

    final String name;
    jo options;
    k routing;
    ib spacing;
    hl orientation;
    S metrics;
    aZ strategy;
    V sorter;
    h2 labeler;
    gx balancer;
    i0 anchor;
    gK policy;
    h bendHandler;
    bU mapper;
    jb shaper;
    dj filter;
    fS pathCalculator;

    ProfileSettings(String name) {
        this.name = name;
    }
}
