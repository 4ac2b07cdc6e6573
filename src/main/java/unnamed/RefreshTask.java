package unnamed;

/**
 * Calls host.refresh() when run.
 */
final class RefreshTask implements Runnable {
    final BrowserActivity2 host;

    RefreshTask(BrowserActivity2 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.refresh();
    }
}
