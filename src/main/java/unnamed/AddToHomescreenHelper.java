package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.chromium.content_public.browser.WebContents;

/**
 * Manages the lifecycle of a request to add a WebContents to the home screen.
 */
public final class AddToHomescreenHelper {
    final Context context;

    public HomescreenDataFetcher fetcher;
    public TitleCallback listener;

    // Data fetched from the web page.
    Bitmap icon;
    String appTitle;
    String appSubtitle;
    Uri iconUri;
    int iconHeight = 0;
    int iconWidth = 0;
    /**
     * Both default to 2^31, one past Integer.MAX_VALUE, until onInitialized replaces them.
     */
    long minSize = 2147483648L;
    long maxSize = 2147483648L;
    boolean standalone;

    Runnable pendingRequest;
    boolean requested;

    public AddToHomescreenHelper(Context appContext, WebContents webContents) {
        // Keeps the application context, so a passed-in activity is not retained.
        context = appContext.getApplicationContext();
        fetcher = new HomescreenDataFetcher(
                this, webContents, HomescreenUtils.getIconSize(appContext),
                HomescreenUtils.getMinimumIconSize(appContext));
    }

    /**
     * Cancels fetches and returns everything to a default state.
     */
    final void reset() {
        if (fetcher != null) {
            fetcher.tearDown();
            fetcher = null;
        }

        listener = null;
        pendingRequest = null;
        // Clearing requested lets the cancel listener reset again for a later request.
        requested = false;
    }

    /**
     * Requests that whatever has been fetched be added to the homescreen, possibly delayed until
     * the icon has been received.
     */
    public final void requestInstall(String title) {
        requested = true;
        // With no icon yet, the title is kept. HomescreenDataFetcher.setIcon runs the deferred
        // request, which re-enters here with the icon set.
        if (icon == null) {
            pendingRequest = new DeferredRequest(this, title);
        } else {
            AppInfo.addShortcut(
                    title, iconUri, standalone, icon, iconWidth, iconHeight,
                    minSize, maxSize, appTitle, appSubtitle);
            // Resetting tears down the fetcher, so a later icon cannot add the shortcut a second
            // time.
            reset();
        }
    }
}
