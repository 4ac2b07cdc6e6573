/*
 * Iterates the Tabs behind a TabModel's entries by reading one ahead: next holds the upcoming
 * non-null Tab, or null when none is left, so hasNext is a null check.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

final class TabIterator implements Iterator {
    final private Iterator<Tab2> tabs;
    final TabCollection collection;
    private Tab next;

    TabIterator(TabCollection collection) {
        this.collection = collection;
        this.tabs = Collections.unmodifiableList(collection.tabModel.tabs).iterator();
        // Pre-fetches, so hasNext is correct before the first call to next.
        next = advance();
    }

    @Override
    public final Object next() {
        Tab next = this.next;
        this.next = advance();
        return next;
    }

    private Tab advance() {
        Tab tab;

        while (tabs.hasNext()) {
            tab = WebTab.getTab(tabs.next());
            if (tab != null) {
                return tab;
            }
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
