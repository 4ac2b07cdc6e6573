package unnamed;

/**
 * Finishes the host activity when run.
 */
final class FinishActivityTask implements Runnable {
    final BrowserActivity2 host;

    FinishActivityTask(BrowserActivity2 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.finish();
    }
}
