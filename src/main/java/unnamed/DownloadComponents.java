/*
 * Creates the download manager and three listeners (notifications, media scanning and the history
 * wrapper), and registers each listener with the manager so that the manager's download events
 * reach all three.
 */
package unnamed;

import android.content.Context;

public final class DownloadComponents {
    public final BrowserDownloadManager downloads;
    public final DownloadNotifier notifications;

    private final MediaScannerComponent mediaScanner;

    private final DownloadManagerWrapper history;

    public DownloadComponents(final Context context) {
        this.downloads = new BrowserDownloadManager();

        this.notifications = new DownloadNotifier(context);
        this.downloads.addListener(this.notifications.listener);

        this.mediaScanner = new MediaScannerComponent(context);
        this.downloads.addListener(this.mediaScanner.scanListener);

        this.history = new DownloadManagerWrapper(context);
        this.downloads.addListener(this.history.listener);
    }
}
