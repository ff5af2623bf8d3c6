/*
 * One-shot listener that asks the controller to update its view after a change from its current,
 * unfrozen model.
 */
package app.layout2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ViewChangeListener implements ChangeListener {

    public void stateChanged(ChangeEvent e) {
        ChangeSource source = (ChangeSource) e.getSource();
        if (source.isFrozen()) {
            return;
        } else {
            source.removeListener(this);
            // The listener has already removed itself even when the source is no longer the
            // controller's model, so a replaced model triggers no update.
            if (source == ViewController.getModel(controller) && !ViewController.getModel(controller).isFrozen()) {
                controller.updateView();
            }
            return;
        }
    }

    ViewChangeListener(ViewController controller) {
        this.controller = controller;
    }

    private final ViewController controller;
}
