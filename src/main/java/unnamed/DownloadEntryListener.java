package unnamed;

/**
 * Notified synchronously by DownloadEntry; onEntryCompleted is sent from onStarted.
 */
interface DownloadEntryListener {
    void onEntryCompleted(DownloadEntry downloadentry);

    void onEntryStateChanged(DownloadEntry downloadentry);

    void onEntryProgress(DownloadEntry downloadentry);
}
