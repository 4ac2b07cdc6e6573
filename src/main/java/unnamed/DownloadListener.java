package unnamed;

/**
 * Receives download lifecycle events from BrowserDownloadManager; every callback must be implemented.
 */
public interface DownloadListener {
    void onDownloadAdded(DownloadEntry download);

    void onDownloadChanged(DownloadEntry download);

    void onDownloadCompleted(DownloadEntry download);

    void onDownloadOpened(DownloadEntry download);

    void onDownloadProgress(DownloadEntry download);

    void onDownloadRemoved(DownloadEntry download);
}
