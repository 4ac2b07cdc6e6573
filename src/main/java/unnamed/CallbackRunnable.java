package unnamed;


final class CallbackRunnable implements Runnable {
    final BrowserActivity2 activity;

    CallbackRunnable(BrowserActivity2 browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        // Hides the snapshot with nothing to run afterwards.
        activity.hideSnapshotThen(NoOp.NO_OP);
    }
}
