/*
 * Walks the adapter's in-progress list and then its completed list, using iterators taken when
 * this object is built. Removal is not supported. Once both lists are exhausted, next fails the
 * way the completed list's iterator does.
 */
package unnamed;

import java.util.Iterator;

final class ItemIterator implements Iterator {

    final ItemIterable owner;
    private Iterator<DownloadEntry> progressIterator;
    private Iterator<DownloadEntry> completedIterator;

    ItemIterator(ItemIterable iterable) {
        owner = iterable;
        progressIterator = owner.adapter.progressItems.iterator();
        completedIterator = owner.adapter.completedItems.iterator();
    }

    @Override
    public final boolean hasNext() {
        return progressIterator.hasNext() || completedIterator.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return progressIterator.hasNext() ? progressIterator.next() : completedIterator.next();
    }
}
