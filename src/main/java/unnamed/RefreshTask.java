/*
 * Runnable that calls the host activity's refresh() when run.
 */
package unnamed;

final class RefreshTask implements Runnable {
    final BaseBrowserActivity host;

    RefreshTask(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.refresh();
    }
}
