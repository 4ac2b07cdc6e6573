/*
 * Ready clears the creation observer's handler once downloads have been read from disk, so later
 * new downloads go to the registered listeners instead.
 */
package unnamed;

import com.opera.android.op.DownloadReadFromDiskObserver;

final class DiskReadObserver
extends DownloadReadFromDiskObserver {
    final DownloadCreatedHandler handler;

    DiskReadObserver(DownloadCreatedHandler downloadCreatedHandler) {
        this.handler = downloadCreatedHandler;
    }

    @Override
    public final void Ready() {
        this.handler.owner.handler = null;
    }
}
