/*
 * A model that fires javax ChangeEvents and can be frozen, during which its changes are not
 * meant to be acted on.
 */
package app.layout2;

import javax.swing.event.ChangeListener;

interface ChangeSource {

    boolean isFrozen();

    void removeListener(ChangeListener listener);
}
