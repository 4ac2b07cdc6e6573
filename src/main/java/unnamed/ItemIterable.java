/*
 * Lets callers iterate the adapter's downloads in one pass, in-progress ones first and then
 * completed ones.
 */
package unnamed;

import java.util.Iterator;

final class ItemIterable implements Iterable<DownloadEntry> {

    final DownloadListAdapter adapter;

    ItemIterable(DownloadListAdapter owner) {
        adapter = owner;
    }

    @Override
    public final Iterator<DownloadEntry> iterator() {
        return new ItemIterator(ItemIterable.this);
    }
}
