package unnamed;

// Maps a download state to the case that binds its status views.
final class DownloadViewCases {
    /**
     * Indexed by state minus one. An unmapped state stays 0 and binds nothing. Each mapping has
     * its own try, so a missing constant clears only its own slot.
     */
    static final int[] STATE_CASES = new int[DownloadEntryState.values().length];

    static {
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
