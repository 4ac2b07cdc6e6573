/*
 * Runs the deferred screen update, first clearing the fragment's reference so that onDestroyView
 * no longer detaches it.
 */
package unnamed;

final class PendingUpdateRunnable implements Runnable {

    final DownloadConfirmationFragment fragment;

    PendingUpdateRunnable(DownloadConfirmationFragment owner) {
        fragment = owner;
    }

    @Override
    public final void run() {
        fragment.pendingRunnable = null;
        fragment.refreshInfo();
        fragment.updateConfirmState();
    }
}
