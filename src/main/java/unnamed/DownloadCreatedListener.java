/*
 * Callback for a newly created download, returning whether the listener took the item.
 */
package unnamed;

import com.opera.android.op.DownloadItem;

public interface DownloadCreatedListener {
    public boolean handleDownloadCreated(DownloadItem item, String path, DownloadItem.DownloadState state, boolean offTheRecord);
}
