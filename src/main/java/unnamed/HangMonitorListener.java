/*
 * Shows and dismisses the hang dialog through tab events. At most one dialog is pending per
 * monitor: it is shown for the active tab and cancelled when the renderer is gone or the tab is
 * hidden.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

public final class HangMonitorListener extends ChromiumTabListener {
    final HangMonitor monitor;

    private HangMonitorListener(HangMonitor monitor) {
        this.monitor = monitor;
    }

    public HangMonitorListener(HangMonitor monitor, byte b) {
        this(monitor);
    }

    @Override
    public void onRendererGone(ChromiumTab tab) {
        // A dead renderer makes the question moot, so the open dialog is cancelled.
        if (monitor.pendingDialog != null) {
            tab.containerView.getDialogHost().cancel();
            monitor.pendingDialog = null;
        }
    }

    @Override
    public void onTabShown(ChromiumTab tab) {
        // Inactive tabs never get a dialog.
        if (tab.active) {
            HangMonitor hangMonitor = monitor;
            String host = UrlUtils.getUriHost(tab.contentViewCore.webContents.getOriginalUrl());
            // A second event while a dialog is pending does not stack another one.
            if (hangMonitor.pendingDialog == null) {
                hangMonitor.pendingDialog = new HangDialog(hangMonitor, new HangDialogCallback(hangMonitor, tab), host);
                tab.containerView.getDialogHost().showDialog(hangMonitor.pendingDialog);
            }
        }
    }

    @Override
    public void onTabHidden(ChromiumTab tab) {
        // Hiding the tab drops the dialog; a later event can show it again.
        if (monitor.pendingDialog != null) {
            tab.containerView.getDialogHost().cancel();
            monitor.pendingDialog = null;
        }
    }
}
