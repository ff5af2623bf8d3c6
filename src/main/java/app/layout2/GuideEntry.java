/*
 * One width or height value of a guide tree and the items that have it; entries order by value.
 */
package app.layout2;

import java.util.ArrayList;
import java.util.Collection;

class GuideEntry implements Comparable {

    final double value;
    final Collection items = new ArrayList();

    GuideEntry(double value) {
        this.value = value;
    }

    public int compareTo(Object other) {
        return Double.compare(value, ((GuideEntry) other).value);
    }
}
