/*
 * Holds the current selection; null means nothing is selected.
 */
package app.layout2;

class SelectionModel {

    private Object selection;

    static void setSelection(SelectionModel model, Object selection) {
        model.selection = selection;
    }
}
