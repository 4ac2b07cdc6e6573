/*
 * Walks a map's entries for EntrySetView, delegating to the wrapped iterator and recording each
 * returned key; remove deletes the last returned entry from the backing map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

final class EntryIterator<T> implements Iterator {
    final BinaryRecord owner;
    private final int id;
    private final Iterator<Map.Entry<String, T>> walk;
    private String lastKey;

    @Override
    public final Object next() {
        final Map.Entry<String, T> entry = walk.next();
        lastKey = entry.getKey();
        return entry;
    }

    /**
     * walk is a raw Iterator, so its elements must be Map.Entry<String, T> or next fails with a
     * ClassCastException.
     */
    EntryIterator(BinaryRecord owner, int id, Iterator walk) {
        this.owner = owner;
        this.id = id;
        this.walk = walk;
    }

    @Override
    public final boolean hasNext() {
        return walk.hasNext();
    }

    @Override
    public final void remove() {
        walk.remove();
    }
}
