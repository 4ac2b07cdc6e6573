package unnamed;

/**
 * Shows the host's tab menu again when run.
 */
final class DeferredRestoreTask implements Runnable {
    final BaseBrowserActivity host;

    DeferredRestoreTask(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.tabMenu.flush();
    }
}
