/*
 * Has one slot per element of DownloadEntryState.values(). States other than cancelled,
 * interrupted and in progress keep 0, which showNotification handles as its default case.
 */
package unnamed;

// Maps a download state (index state - 1) to its case in DownloadNotifier.showNotification.
final class DownloadStateMap {
    static final int[] stateCases = new int[DownloadEntryState.values().length];

    static {
        try {
            stateCases[DownloadEntryState.CANCELLED - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateCases[DownloadEntryState.INTERRUPTED - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateCases[DownloadEntryState.IN_PROGRESS - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
