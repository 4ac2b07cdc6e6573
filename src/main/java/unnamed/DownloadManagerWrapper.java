/*
 * Holds the system DownloadManager and a map from entries to the ids it assigned. The
 * DownloadEventListener in listener keeps that map up to date as downloads complete and are
 * removed.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;

import java.util.HashMap;

public final class DownloadManagerWrapper {
    final DownloadManager downloadManager;
    final HashMap<DownloadEntry, Long> downloadIds = new HashMap();
    final DownloadListener listener = new DownloadEventListener(this);
    final Context context;

    public DownloadManagerWrapper(Context context) {
        super();
        this.context = context;
        downloadManager = (DownloadManager)context.getSystemService("download");
    }
}
