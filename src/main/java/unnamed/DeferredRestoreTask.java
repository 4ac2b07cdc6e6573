package unnamed;

/**
 * Shows the host's tab menu again when run.
 */
final class DeferredRestoreTask implements Runnable {
    final BrowserActivity2 host;

    DeferredRestoreTask(BrowserActivity2 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.tabMenu.flush();
    }
}
