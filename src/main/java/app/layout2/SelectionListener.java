/*
 * One-shot listener that clears the model's selection on the first change from a source that is
 * not frozen.
 */
package app.layout2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SelectionListener implements ChangeListener {

    private SelectionListener(SelectionModel model) {
        this.model = model;
    }

    public void stateChanged(ChangeEvent e) {
        ChangeSource source = (ChangeSource) e.getSource();
        // Frozen sources are ignored and the listener stays registered; otherwise it removes
        // itself first, so it runs at most once.
        if (source.isFrozen()) {
            return;
        } else {
            source.removeListener(this);
            SelectionModel.setSelection(model, null);
            return;
        }
    }

    private final SelectionModel model;

    /**
     * The tag is ignored; it only gives access to the private constructor.
     */
    SelectionListener(SelectionModel model, Marker tag) {
        this(model);
    }
}
