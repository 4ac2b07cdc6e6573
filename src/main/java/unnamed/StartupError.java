/*
 * Integer codes for startup failures, passed to BrowserStartupManager's failure handling and kept
 * there as errorCode.
 */
package unnamed;

public final class StartupError {
    public static final int BROWSER_START_FAILED = 2;
    public static final int LIBRARY_LOAD_FAILED = 1;
    private static final int[] VALUES = new int[]{LIBRARY_LOAD_FAILED, BROWSER_START_FAILED};

    protected StartupError() {
    }
}
