/*
 * Mirrors finished downloads into the system DownloadManager. A completed download with a
 * non-content URI is registered there, and the returned id is kept in the wrapper's downloadIds
 * map. When the entry is removed, that id removes the system record again. All other events are
 * ignored.
 */
package unnamed;

import android.app.DownloadManager;

final class DownloadEventListener implements DownloadListener {
    final DownloadManagerWrapper owner;

    DownloadEventListener(DownloadManagerWrapper wrapper) {
        super();
        owner = wrapper;
    }

    @Override public final void onDownloadAdded(DownloadEntry downloadEntry) {}

    @Override public final void onDownloadRemoved(DownloadEntry downloadEntry) {
        Long downloadId = owner.downloadIds.get(downloadEntry);
        if (downloadId != null) {
            try {
                owner.downloadManager.remove(downloadId);
            } catch (RuntimeException runtimeException) {
                // Failures of the system download manager are ignored.
            }
            // The mapping is dropped even when the system removal threw.
            owner.downloadIds.remove(downloadEntry);
        }
    }

    @Override public final void onDownloadChanged(DownloadEntry downloadEntry) {}

    @Override public final void onDownloadProgress(DownloadEntry downloadEntry) {}

    @Override
    public final void onDownloadCompleted(DownloadEntry downloadEntry) {
        // Only complete entries stored under a non-content URI are registered, because the system
        // record needs a filesystem path.
        if (!downloadEntry.isComplete() || downloadEntry.isContentUri()) {
            return;
        }
        try {
            int descriptionId = downloadEntry.state == DownloadEntryState.CANCELLED ? 2131296641 : 2131296519;
            DownloadManager downloadmanager = owner.downloadManager;
            String title = downloadEntry.getDisplayName();
            String description = owner.context.getString(descriptionId);
            String mimeType = BrowserDownloadManager.getMimeType(downloadEntry);
            String path = downloadEntry.getUri().getPath();
            FileHandle file = downloadEntry.getFile();
            // Uses the file's length when a file handle exists and the reported total otherwise;
            // the result is clamped to at least 0.
            long length = Math.max(0L, file == null ? downloadEntry.totalBytes : file.length());
            // Registers the file as scannable by the media scanner and with a notification shown.
            long downloadId = downloadmanager.addCompletedDownload(title, description, true, mimeType, path, length, true);
            owner.downloadIds.put(downloadEntry, Long.valueOf(downloadId));
        } catch (RuntimeException runtimeException) {
            // Failures of the system download manager are ignored.
        }
    }

    @Override public final void onDownloadOpened(DownloadEntry downloadEntry) {}
}
