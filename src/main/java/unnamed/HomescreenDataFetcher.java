/*
 * Passes native fetch callbacks on to AddToHomescreenHelper. onInitialized copies page metadata
 * into the helper's fields and reports the page title to the helper's listener. finalizeAndSetIcon
 * starts a background thread running IconFetchTask, which builds the final icon and posts
 * IconSetTask back to the UI thread. That task calls setIcon, which stores the bitmap and runs any
 * install that was deferred for lack of an icon. onDestroy drops the helper's reference to this
 * fetcher.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.opera.android.op.GURL;
import com.opera.android.op.NativeAddToHomescreenDataFetcher;

import org.chromium.base.ThreadUtils;
import org.chromium.content_public.browser.WebContents;

/**
 * Manages fetching the information required for creating a shortcut link on the home screen.
 */
public final class HomescreenDataFetcher extends NativeAddToHomescreenDataFetcher {
    final AddToHomescreenHelper helper;

    public HomescreenDataFetcher(AddToHomescreenHelper owner, WebContents contents, int iconSize,
                                 int minimumIconSize) {
        super(contents, iconSize, minimumIconSize);
        helper = owner;
    }

    @Override
    public final void onInitialized(String pageTitle, String appTitle, String appSubtitle,
                                    GURL icon, int iconSize, int minimumIconSize, boolean standalone,
                                    long minimumIconWidth, long preferredIconSize) {
        // finalizeAndSetIcon reads iconUri back from the helper, so it relies on this assignment
        // having happened first.
        helper.iconUri = Uri.parse(icon.spec());
        helper.standalone = standalone;
        helper.iconWidth = minimumIconSize;
        helper.iconHeight = iconSize;
        helper.minSize = minimumIconWidth;
        helper.maxSize = preferredIconSize;
        helper.appTitle = appTitle;
        helper.appSubtitle = appSubtitle;
        // The listener is null once the dialog has been cancelled, and the title is then dropped.
        if (helper.listener != null) helper.listener.onTitleReady(pageTitle);
    }

    @Override
    public final void finalizeAndSetIcon(Object bitmap) {
        // A value that is not a Bitmap becomes null and is still passed to IconFetchTask.
        final Bitmap fld_bitmap = bitmap instanceof Bitmap ? (Bitmap) bitmap : null;
        final String fld_url = helper.iconUri.toString();
        new Thread(new IconFetchTask(this, fld_url, fld_bitmap)).start();
    }

    @Override
    public final void setIcon(Object bitmap) {
        // The helper's icon and pendingRequest are also changed by the dialog listeners, so all
        // such updates stay on the UI thread.
        ThreadUtils.assertOnUiThread();
        // A value that is not a Bitmap is ignored, so any pending request keeps waiting.
        if (bitmap instanceof Bitmap) {
            helper.icon = (Bitmap) bitmap;
            if (helper.pendingRequest != null) {
                // requestInstall now finds the icon, adds the shortcut and resets the helper, and
                // that reset also clears pendingRequest.
                helper.pendingRequest.run();
                helper.pendingRequest = null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        helper.fetcher = null;
    }
}
