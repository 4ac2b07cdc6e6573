/*
 * Asks the media scanner to index finished image downloads. On onDownloadCompleted it skips
 * entries that are not complete, gets the MIME type from the display name or the stored type, and
 * broadcasts a scan-file intent with the download's URI when that type starts with image/ in any
 * letter case. Every other callback does nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

final class MediaScanListener implements DownloadListener {
    final MediaScannerComponent manager;

    MediaScanListener(final MediaScannerComponent manager) {
        this.manager = manager;
    }

    @Override
    public final void onDownloadAdded(final DownloadEntry download) {
    }

    @Override
    public final void onDownloadChanged(final DownloadEntry entry) {
    }

    @Override
    public final void onDownloadCompleted(final DownloadEntry entry) {
        if (!entry.isComplete()) {
            return;
        }

        MediaScannerComponent mgr = this.manager;
        try {
            String mimeType =
                    BrowserDownloadManager.getMimeType(entry);
            // The type is null when the extension is unknown and no type was stored; such
            // downloads are not scanned.
            if (mimeType != null
                    && mimeType.toLowerCase().startsWith("image/")) {
                Intent intent =
                        new Intent(
                                "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(entry.getUri());
                mgr.context.sendBroadcast(intent);
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public final void onDownloadOpened(final DownloadEntry entry) {
    }

    @Override
    public final void onDownloadProgress(final DownloadEntry entry) {
    }

    @Override
    public final void onDownloadRemoved(final DownloadEntry entry) {
    }
}
