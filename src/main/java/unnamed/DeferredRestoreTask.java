package unnamed;

/**
 * Restores the host's current tab menu when run.
 */
final class DeferredRestoreTask implements Runnable {
    final BrowserActivity2 host;

    DeferredRestoreTask(BrowserActivity2 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.restoreTabMenu(host.tabMenu);
    }
}
