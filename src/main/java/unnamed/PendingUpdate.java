/*
 * Batches refreshes of the left and right buttons for a UrlBarController. Callers set needsInit,
 * needsRefresh or needsUpdate and then call scheduleRun. run performs the flagged work in this
 * order: left-button state, primary icon, right button. It then clears every flag.
 */
package unnamed;

final class PendingUpdate implements Runnable {

    final UrlBarController bar;

    private final OmniButtonController controller;

    private final ToggleButtonController content;

    private boolean posted;

    boolean needsInit;

    boolean needsRefresh;

    boolean needsUpdate;

    public PendingUpdate(UrlBarController urlBarController, OmniButtonController keyboardController, ToggleButtonController toggleButtonController) {
        this.bar = urlBarController;
        this.controller = keyboardController;
        this.content = toggleButtonController;
    }

    public final void requestUpdate() {
        this.needsUpdate = true;
        scheduleRun();
    }

    @Override
    public final void run() {
        // updateState runs before refreshIcon, so a primary config that has just been chosen also
        // gets its new icon.
        if (this.needsInit) {
            this.controller.updateState();
        }
        if (this.needsRefresh) {
            this.controller.refreshIcon();
        }
        if (this.needsUpdate) {
            this.content.update();
        }
        // The flags are cleared after the work, so any flag set during the calls above is lost.
        this.posted = false;
        this.needsInit = false;
        this.needsRefresh = false;
        this.needsUpdate = false;
    }

    // Runs on the next frame while the bar is shown, otherwise right away.
    final void scheduleRun() {
        if (!this.posted) {
            if (this.bar.bar.isShown()) {
                this.bar.bar.post(this);
            } else {
                run();
            }
        }
    }
}
