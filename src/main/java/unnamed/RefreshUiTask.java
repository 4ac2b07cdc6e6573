package unnamed;

/**
 * Shows the clear-data dialog when run.
 */
final class RefreshUiTask implements Runnable {
    final BrowserActivity2 host;

    RefreshUiTask(BrowserActivity2 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.showClearDataDialog();
    }
}
