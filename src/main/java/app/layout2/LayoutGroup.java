/*
 * One group being laid out: its layout and root, the steps still to be advanced (elements), and
 * what the steps have handed on in the current slice (members), which the driver empties before
 * the next slice.
 */
package app.layout2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class LayoutGroup {

    final GroupLayout layout;
    final Object root;
    final List elements = new ArrayList();
    final Collection members = new ArrayList();

    LayoutGroup(GroupLayout layout, Object root) {
        this.layout = layout;
        this.root = root;
    }
}
