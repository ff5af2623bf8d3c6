/*
 * Shows a model in a view; updateView brings the view in line with the model.
 */
package app.layout2;

abstract class ViewController {

    private ChangeSource model;

    ViewController(ChangeSource model) {
        this.model = model;
    }

    static ChangeSource getModel(ViewController controller) {
        return controller.model;
    }

    abstract void updateView();
}
