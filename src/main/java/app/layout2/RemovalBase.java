/*
 * A Remover's scope graph and the items it moves out of it.
 */
package app.layout2;

import a.graph.BaseGraph;
import a.graph.ItemList;

abstract class RemovalBase implements Remover {

    final BaseGraph scope;
    final ItemList items;

    RemovalBase(BaseGraph scope) {
        this(scope, new a.i.k());
    }

    RemovalBase(BaseGraph scope, ItemList items) {
        this.scope = scope;
        this.items = items;
    }
}
