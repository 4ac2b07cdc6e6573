/*
 * Read-only iterator over an ObservableLongSet; remove throws, so the set cannot be changed
 * through the iterator without listeners being notified.
 */
package unnamed;

import java.util.Iterator;

final class LongSetIterator implements Iterator<Long> {
    final ObservableLongSet set;
    private final Iterator<Long> iterator;

    LongSetIterator(ObservableLongSet observableLongSet) {
        set = observableLongSet;
        // Captures the values set at construction time; renotifyAll swaps in a new set, so an
        // iterator created earlier keeps walking the old one.
        iterator = set.values.iterator();
    }

    public final Long next() {
        return iterator.next();
    }

    public final boolean hasNext() {
        return iterator.hasNext();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
