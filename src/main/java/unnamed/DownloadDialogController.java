/*
 * Ties one download to a managed confirmation dialog. createDialog makes a ControllerDialog, and
 * when that dialog is dismissed or cancelled, showDownloadDialog looks up the activity hosting the
 * download's web contents. It then logs an ok or cancel analytics event depending on whether the
 * download started, deletes a download that never started, and closes the download's tab if that
 * tab has no history. The dialogShown flag limits this to one run, and the run happens only once
 * an owning BaseActivity is found.
 */
package unnamed;

import android.app.Activity;

import java.util.Collections;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

public final class DownloadDialogController implements DialogFactory {
    private final BrowserDownloadManager manager;
    final DownloadEntry download;
    /**
     * Set only after an owning activity was found, so a call that finds none leaves it false and a
     * later call tries again.
     */
    private boolean dialogShown;
    /**
     * Non-null from createDialog until onCancel clears it.
     */
    private ActivityDialog dialog;

    public DownloadDialogController(
            final BrowserDownloadManager manager, final DownloadEntry download) {
        this.manager = manager;
        this.download = download;
    }

    @Override
    public final ManagedDialog createDialog(final BaseActivity activity) {
        this.dialog = new ControllerDialog(this, activity);
        return this.dialog;
    }

    @Override
    public final void onDialogResult(final ManagedDialog dialog,
            final String result) {
    }

    final void showDownloadDialog() {
        if (this.dialogShown) {
            return;
        }

        // Resolve the activity hosting the download's web contents.
        WebContents contents =
                (WebContents) this.download.item.GetJavaWebContents();
        BaseActivity ownerActivity;
        if (contents == null) {
            ownerActivity = null;
        } else {
            ContentViewCore core = ContentViewCore.fromWebContents(contents);
            if (core == null) {
                ownerActivity = null;
            } else {
                WindowAndroid window = core.getWindowAndroid();
                if (window == null) {
                    ownerActivity = null;
                } else {
                    // A context the reference no longer holds comes back null and fails the
                    // instanceof check below, so it is treated as having no owner.
                    Activity activity = (Activity) window.getContext().get();
                    if (!(activity instanceof BaseActivity)) {
                        ownerActivity = null;
                    } else {
                        ownerActivity = (BaseActivity) activity;
                    }
                }
            }
        }
        if (ownerActivity != null) {
            if (this.download.started) {
                AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("download_dialog")
                        .put("action", "ok").build());
            } else {
                AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("download_dialog")
                        .put("action", "cancel").build());
                // The cancel branch also removes the entry from the manager and deletes its file
                // through deleteDownload.
                this.manager.deleteDownload(this.download);
            }

            Tab downloadTab = this.download.getOwner();
            // The browser's tabs go before this dialog when the browser closes: no tab is left to close then.
            Tab2 tab = ownerActivity.getNavigationController() == null ? null : ownerActivity.getNavigationController().findTabEntry(
                    downloadTab);
            // The tab is closed only while it is still in the tab list and has no history entries.
            if (tab != null && Collections.unmodifiableList(ownerActivity.getTabController().tabs).contains(tab)
                    && tab.getHistoryEntries().count() == 0) {
                ownerActivity.getTabController().closeTab(tab);
            }

            this.dialogShown = true;
        }
    }

    @Override
    public final void onCancel() {
        // With no dialog created there is no dismiss callback to trigger showDownloadDialog, so it
        // is called here; when a dialog exists, its DialogDismissCallback makes that call on
        // dismissal.
        if (this.dialog == null) {
            showDownloadDialog();
        }
        this.dialog = null;
    }
}
