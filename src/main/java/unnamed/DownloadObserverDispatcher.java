/*
 * Attached by BrowserDownloadManager to each download entry, this relays entry events to every
 * DownloadListener on that manager: completion as onDownloadChanged, state changes as
 * onDownloadCompleted, and progress as onDownloadProgress.
 */
package unnamed;

import java.util.Iterator;

final class DownloadObserverDispatcher implements DownloadEntryListener {
    final BrowserDownloadManager manager;

    DownloadObserverDispatcher(final BrowserDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onEntryCompleted(final DownloadEntry entry) {
        Iterator<DownloadListener> iterator =
                this.manager.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDownloadChanged(entry);
        }
    }

    @Override
    public final void onEntryStateChanged(final DownloadEntry entry) {
        // NotificationDownloadListener answers both onDownloadChanged and onDownloadCompleted with
        // updateNotification, while MediaScanListener acts only on onDownloadCompleted and checks
        // isComplete itself.
        Iterator<DownloadListener> iterator =
                this.manager.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDownloadCompleted(entry);
        }
    }

    @Override
    public final void onEntryProgress(final DownloadEntry entry) {
        Iterator<DownloadListener> iterator =
                this.manager.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDownloadProgress(entry);
        }
    }
}
