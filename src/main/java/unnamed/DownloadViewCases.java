package unnamed;

// Maps a download state to the case that binds its status views.
final class DownloadViewCases {
    /**
     * Indexed by state minus one. An unmapped state stays 0 and binds nothing. Each mapping has
     * its own try, so a missing constant clears only its own slot.
     */
    static final int[] STATE_CASES = new int[DownloadState.values().length];

    static {
        try {
            STATE_CASES[DownloadState.IN_PROGRESS - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_CASES[DownloadState.PAUSED - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_CASES[DownloadState.COMPLETED - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            STATE_CASES[DownloadState.FAILED - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
