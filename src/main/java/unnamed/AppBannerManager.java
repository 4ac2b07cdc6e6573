/*
 * Builds the info bar for a native app banner request and adds it to the InfoBarContainerView
 * given at construction. The title prefers the short name, the message embeds it HTML-escaped, the
 * button reads open or install by whether the app is installed, and an AppBannerCallback keeps the
 * manifest data for the user's answer.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.opera.android.op.GURL;
import com.opera.android.op.NativeAppBannerManager;

import org.chromium.content_public.browser.WebContents;

/**
 * Turns native app banner requests into info bars. The constructor passes the screen density and
 * the launcher icon size, which the banner's icon is fetched for, to the native side.
 */
public final class AppBannerManager extends NativeAppBannerManager {

    /**
     * Receives each info bar that showBanner builds.
     */
    InfoBarContainerView bannerListener;

    public AppBannerManager(WebContents webContents, InfoBarContainerView bannerListener) {
        super(webContents, com.opera.android.utilities.DisplayUtil.getDensityDpi(),
                ((android.app.ActivityManager) AppServices.getContext().getSystemService(android.content.Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize());
        this.bannerListener = bannerListener;
    }

    @Override
    public final void showBanner(Object iconBitmapObject, String shortName, String appName,
            GURL uRL, int displayMode, int orientation, long themeColor, long backgroundColor,
            boolean isInstalled) {
        Bitmap iconBitmap;
        // The icon arrives untyped; anything but a Bitmap, including null, leaves the banner
        // without an icon.
        if (iconBitmapObject instanceof Bitmap) {
            iconBitmap = (Bitmap) iconBitmapObject;
        } else {
            iconBitmap = null;
        }
        Resources resources = AppServices.getContext().getResources();
        // An empty short name falls back to the app name; e.g. short name "" and app name "Notes"
        // give the title "Notes".
        String title = (shortName.isEmpty() ? appName : shortName);
        // The title is escaped before going into the HTML template so characters such as < in an
        // app name show as text instead of being read as markup.
        Spanned message = Html.fromHtml(resources.getString(R.string.app_banner_add_message, TextUtils.htmlEncode(title)));
        String actionLabel = resources.getString(R.string.app_banner_action);
        String buttonText = isInstalled
                ? resources.getString(R.string.app_banner_open_button)
                : resources.getString(R.string.app_banner_install_button);
        Uri parsedUrl = Uri.parse(uRL.spec());

        // The callback receives the app's manifest data in the order the shortcut takes it.
        bannerListener.addInfoBar(new InfoBar(0, iconBitmap,
                message, actionLabel, buttonText,
                new AppBannerCallback(this, title, parsedUrl, iconBitmap, displayMode, orientation,
                        themeColor, backgroundColor, appName, shortName, isInstalled)));
    }
}
