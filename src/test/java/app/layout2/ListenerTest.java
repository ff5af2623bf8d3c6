package app.layout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Test;

public class ListenerTest {

    static class Source implements ChangeSource {
        boolean frozen;
        final List listeners = new ArrayList();

        Source(ChangeListener l) {
            listeners.add(l);
        }

        public boolean isFrozen() {
            return frozen;
        }

        public void removeListener(ChangeListener l) {
            listeners.remove(l);
        }

        void fire() {
            for (Object l : new ArrayList(listeners)) {
                ((ChangeListener) l).stateChanged(new ChangeEvent(this));
            }
        }
    }

    static class Controller extends ViewController {
        int updates;

        Controller() {
            super(null);
        }

        void updateView() {
            updates++;
        }
    }

    @Test
    public void selectionClearsOnceAfterFrozenChangesPass() {
        SelectionModel model = new SelectionModel();
        SelectionModel.setSelection(model, "a");
        Source src = new Source(new SelectionListener(model, null));
        src.frozen = true;
        src.fire();
        assertEquals("a", model.getSelection());
        assertEquals(1, src.listeners.size());
        src.frozen = false;
        src.fire();
        assertNull(model.getSelection());
        assertEquals(0, src.listeners.size());
    }

    @Test
    public void viewUpdatesOnceForItsCurrentModel() {
        Controller c = new Controller();
        Source src = new Source(new ViewChangeListener(c));
        c.setModel(src);
        src.frozen = true;
        src.fire();
        assertEquals(0, c.updates);
        src.frozen = false;
        src.fire();
        src.fire();
        assertEquals(1, c.updates);
        assertEquals(0, src.listeners.size());
    }

    @Test
    public void replacedModelRemovesListenerWithoutUpdate() {
        Controller c = new Controller();
        Source src = new Source(new ViewChangeListener(c));
        c.setModel(new Source(null));
        src.fire();
        assertEquals(0, c.updates);
        assertEquals(0, src.listeners.size());
    }
}
