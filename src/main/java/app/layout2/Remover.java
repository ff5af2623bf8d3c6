/*
 * Moves its items, and the edges between them, from its scope graph into a group graph.
 */
package app.layout2;

import a.graph.BaseGraph;

interface Remover {

    void unlink(BaseGraph group);

    Remover createChild(BaseGraph group);
}
