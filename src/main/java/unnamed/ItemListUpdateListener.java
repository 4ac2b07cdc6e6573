/*
 * Carries out deletions that the undo controller reports. When dismissing is set, each entry goes
 * to deleteDownload. Otherwise each entry still in the manager's list is removed from it, and
 * entries already gone are skipped.
 */
package unnamed;

import java.util.List;

final class ItemListUpdateListener implements DeletionListener<DownloadEntry> {
    final DownloadsFragment fragment;

    ItemListUpdateListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeleted(List<DownloadEntry> items) {
        DownloadItemClickListener l = fragment.clickHandler;
        for (DownloadEntry item : items) {
            if (l.dismissing) {
                l.manager.deleteDownload(item);
            } else {
                BrowserDownloadManager mgr = l.manager;
                if (mgr.downloads.contains(item)) {
                    item.remove();
                    mgr.removeDownload(item);
                }
            }
        }
    }
}
