/*
 * Acts on the user's answer to the hang dialog: it either kills the renderer and closes the tab,
 * or restarts the hang timeout.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

final class HangDialogCallback implements HangDialogListener {
    final HangMonitor monitor;
    private final ChromiumTab tab;

    public HangDialogCallback(HangMonitor monitor, ChromiumTab tab) {
        this.monitor = monitor;
        this.tab = tab;
    }

    @Override
    public void onHangDialogResult(int choice) {
        // Cleared first so a later hang can show a new dialog.
        monitor.pendingDialog = null;

        if (choice == HangDialogChoice.KILL) {
            tab.nativeKillProcess(tab.nativePointer);
            // The tab is looked up in the collection before the model closes it.
            monitor.tabHost.closeTab(monitor.tabManager.findTab(this.tab));
        } else {
            // Any choice other than kill means waiting for another full timeout.
            tab.nativeRestartHangMonitorTimeout(tab.nativePointer);
        }
    }
}
