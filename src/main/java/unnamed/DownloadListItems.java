package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every download that a DownloadListAdapter holds, collapsed sections included: the ones in
 * progress first, then the completed ones.
 */
final class DownloadListItems implements Iterable<DownloadEntry> {
    private final DownloadListAdapter adapter;

    DownloadListItems(DownloadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Iterator<DownloadEntry> iterator() {
        List<DownloadEntry> items = new ArrayList<>(adapter.getDownloadCount());
        items.addAll(adapter.progressItems);
        items.addAll(adapter.completedItems);
        return items.iterator();
    }
}
