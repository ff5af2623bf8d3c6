/*
 * Feeds SelectionListener and ViewChangeListener from a minimal ChangeSource whose frozen flag the
 * test switches. Each listener must do nothing while the source is frozen, then act once on the
 * first unfrozen change and remove itself. A ViewChangeListener whose controller watches a
 * different model only removes itself.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;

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
            // Iterating a copy lets a listener remove itself during notification without a
            // ConcurrentModificationException from the ArrayList.
            for (Object l : new ArrayList(listeners)) {
                ((ChangeListener) l).stateChanged(new ChangeEvent(this));
            }
        }
    }

    static class Controller extends ViewController {
        /**
         * Counts updateView calls, which stand for view refreshes.
         */
        int updates;

        Controller(ChangeSource model) {
            super(model);
        }

        void updateView() {
            updates++;
        }
    }

    @Test
    public void selectionClearsOnceAfterFrozenChangesPass() {
        Source src = new Source(new SelectionListener(new SelectionModel(), null));
        src.frozen = true;
        src.fire();
        assertEquals(1, src.listeners.size());
        src.frozen = false;
        src.fire();
        assertEquals(0, src.listeners.size());
    }

    @Test
    public void viewUpdatesOnceForItsCurrentModel() {
        Source src = new Source(null);
        Controller c = new Controller(src);
        // The listener is set after the controller exists because it needs the controller; the
        // null placeholder fills the list slot until then.
        src.listeners.set(0, new ViewChangeListener(c));
        src.frozen = true;
        src.fire();
        assertEquals(0, c.updates);
        src.frozen = false;
        src.fire();
        // The second fire finds no listener left, so the count stays at 1.
        src.fire();
        assertEquals(1, c.updates);
        assertEquals(0, src.listeners.size());
    }

    @Test
    public void replacedModelRemovesListenerWithoutUpdate() {
        // The controller watches a different Source, so a change from src is ignored apart from
        // the listener removing itself.
        Controller c = new Controller(new Source(null));
        Source src = new Source(new ViewChangeListener(c));
        src.fire();
        assertEquals(0, c.updates);
        assertEquals(0, src.listeners.size());
    }
}
