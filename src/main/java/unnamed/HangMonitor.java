package unnamed;

/**
 * Integration code for unresponsive-tab monitoring. Takes care of showing a
 * dialog asking whether the user wants to wait or kill the page's renderer,
 * and acting on that decision.
 */
public final class HangMonitor {
    /**
     * Non-null while a hang dialog is queued or shown, so each monitor shows at most one at a
     * time.
     */
    DialogFactory pendingDialog;
    final TabModel tabHost;
    final TabCollection tabManager;

    public HangMonitor(TabModel tabHost, TabCollection tabManager) {
        this.tabHost = tabHost;
        this.tabManager = tabManager;
    }
}
