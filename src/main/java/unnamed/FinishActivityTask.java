/*
 * Runnable that finishes the host activity when run.
 */
package unnamed;

final class FinishActivityTask implements Runnable {
    final BaseBrowserActivity host;

    FinishActivityTask(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.finish();
    }
}
