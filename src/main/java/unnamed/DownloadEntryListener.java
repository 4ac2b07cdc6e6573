/*
 * Callbacks that a DownloadEntry sends to the listeners in its observers list.
 */
package unnamed;

interface DownloadEntryListener {
    void onEntryCompleted(DownloadEntry downloadEntry);

    void onEntryStateChanged(DownloadEntry downloadEntry);

    void onEntryProgress(DownloadEntry downloadEntry);
}
