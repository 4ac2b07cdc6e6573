/*
 * Holds the context through which the scan listener broadcasts, and the listener that
 * DownloadComponents registers.
 */
package unnamed;

import android.content.Context;

public final class MediaScannerComponent {
    final DownloadListener scanListener;

    final Context context;

    public MediaScannerComponent(final Context context) {
        this.scanListener = new MediaScanListener(this);

        this.context = context;
    }
}
