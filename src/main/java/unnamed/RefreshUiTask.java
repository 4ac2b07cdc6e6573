package unnamed;

/**
 * Shows the exit dialog, which offers to clear the browsing data, when run.
 */
final class RefreshUiTask implements Runnable {
    final BaseBrowserActivity host;

    RefreshUiTask(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.exitBrowser();
    }
}
