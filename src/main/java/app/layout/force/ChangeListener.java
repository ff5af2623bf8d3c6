/*
 * Listener interface with a single callback taking a ChangeEvent.
 */
package app.layout.force;

import java.util.EventListener;

public interface ChangeListener extends EventListener {
   void changed(ChangeEvent event);
}
