/*
 * Runnable that hides the activity's snapshot and passes a no-op as the follow-up action.
 */
package unnamed;


final class CallbackRunnable implements Runnable {
    final BaseBrowserActivity activity;

    CallbackRunnable(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        activity.hideSnapshotThen(NoOp.NO_OP);
    }
}
