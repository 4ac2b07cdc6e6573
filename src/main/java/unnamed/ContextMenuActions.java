/*
 * Carries out context-menu commands for one ChromiumTab: opening a link in a new tab, copying a
 * link and saving a frame. openInNewTab builds a NewTabAction from the link, its referrer, the
 * tab's private flag and the selected tab's position in the TabModel, then runs it. saveFrame
 * hands the tab's web contents and both URLs to the native save helper.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.opera.android.browser.Referrer;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.GURL;
import com.opera.android.op.NativeSavePageHelper;
import com.opera.android.op.WebReferrerPolicy;

import org.chromium.content_public.browser.WebContents;

public class ContextMenuActions {
    public final Context appContext;
    public final ChromiumTab tab;

    public final TabModel host;

    public void openInNewTab(String url, Referrer referrer) {
        boolean background = AppServices.getSettings().getTabDisposition() == TabDisposition.BACKGROUND;
        NewTabAction action = new NewTabAction(url);
        action.referrer = referrer;
        action.origin = TabOpenSource.Link;
        // The new tab is placed relative to the currently selected tab's position.
        action.placement = getSelectedTabIndex();
        // A link opened from a private tab stays private.
        action.incognito = tab.isPrivate();
        action.background = !background;
        action.execute();
    }

    public final void copyLink(String url) {
        // getSystemService may return null, in which case nothing is copied.
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The URL serves as both the clip label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
        }
    }


    public final void saveFrame(String url, Referrer referrer) {
        WebContents webContents = this.tab.getWebContents();
        // With no referrer, an empty URL string is passed to GURL instead of null.
        String referrerStr = "";
        if (referrer != null) {
            referrerStr = referrer.url;
        }
        // The referrer policy is always sent as the "always" policy, whatever the referrer itself
        // carries.
        NativeSavePageHelper.SaveFrame(webContents,
                new GURL(url),
                new GURL(referrerStr),
                WebReferrerPolicy.WebReferrerPolicyAlways);
    }

    public ContextMenuActions(Context context, ChromiumTab tab, TabModel tabHost) {
        // Holds the application context, not the context that was passed in.
        appContext = context.getApplicationContext();
        this.tab = tab;
        this.host = tabHost;
    }

    /**
     * Gets the index of the selected tab.
     */
    public final int getSelectedTabIndex() {
        // The selected tab's place in the model (a tab's getIndex is its load progress).
        return host.tabs.indexOf(host.currentTab);
    }
}
