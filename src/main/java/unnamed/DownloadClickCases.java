/*
 * Backs the state switch in DownloadItemClickListener. The array is indexed by state minus one,
 * and slots left unset stay 0, which matches no case.
 */
package unnamed;

// Maps a download state to the action case of the item's progress button.
final class DownloadClickCases {
    static final int[] STATE_CASES = new int[DownloadEntryState.values().length];

    static {
        // Each assignment is guarded on its own, so a missing state constant leaves only its own
        // slot at 0.
        try {
            STATE_CASES[DownloadEntryState.IN_PROGRESS - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_CASES[DownloadEntryState.INTERRUPTED - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_CASES[DownloadEntryState.COMPLETE - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_CASES[DownloadEntryState.CANCELLED - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
