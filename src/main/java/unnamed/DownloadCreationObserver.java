/*
 * Watches both the default and the private download managers for new downloads. While the
 * disk-restore handler is set, each new download goes only to that handler. After DiskReadObserver
 * clears the handler, each download is passed in turn to every entry in the public observers list.
 * Return values from handlers and listeners are ignored.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.DownloadManagerObserver;
import com.opera.android.op.OperaBrowserContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DownloadCreationObserver
extends DownloadManagerObserver {
    /**
     * Public list that callers fill; it is iterated on each new download once the handler is
     * cleared.
     */
    public final List<DownloadCreatedListener> observers = new ArrayList<DownloadCreatedListener>();
    /**
     * Non-null from construction until the disk read finishes, then set to null by
     * DiskReadObserver.
     */
    DownloadCreatedHandler handler;

    public DownloadCreationObserver(OperaApplication operaApplication) {
        OperaBrowserContext.GetDownloadManager(OperaBrowserContext.GetDefaultBrowserContext()).AddObserver(this);
        OperaBrowserContext.GetDownloadManager(OperaBrowserContext.GetPrivateBrowserContext()).AddObserver(this);
        this.handler = new DownloadCreatedHandler(this, operaApplication);
    }

    @Override
    public final void OnDownloadCreated(DownloadItem downloadItem, String path, DownloadItem.DownloadState downloadState, boolean offTheRecord, int flags) {
        // While the handler is set, listeners are skipped entirely and the handler's return value
        // is dropped.
        if (this.handler != null) {
            this.handler.handleDownloadCreated(downloadItem, path, downloadState, offTheRecord);
            return;
        }
        Iterator<DownloadCreatedListener> iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            iterator.next().handleDownloadCreated(downloadItem, path, downloadState, offTheRecord);
        }
    }
}
