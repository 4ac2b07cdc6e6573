/*
 * Carries one app banner's manifest data until the user acts on its info bar. Any action dismisses
 * the info bar; the NORMAL state adds a shortcut from that data and reports acceptance to the
 * AppBannerManager, any other state reports rejection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

final class AppBannerCallback implements InfoBarActionListener {

    final AppBannerManager owner;
    final String displayName;
    final Uri uri;
    final Bitmap icon;
    final int displayMode;
    final int orientation;
    final long themeColor;
    final long backgroundColor;
    final String name;
    final String shortName;
    final boolean persistent;

    AppBannerCallback(AppBannerManager owner, String displayName, Uri uri, Bitmap icon,
            int displayMode, int orientation, long themeColor, long backgroundColor, String name,
            String shortName, boolean persistent) {
        this.owner = owner;
        this.displayName = displayName;
        this.uri = uri;
        this.icon = icon;
        this.displayMode = displayMode;
        this.orientation = orientation;
        this.themeColor = themeColor;
        this.backgroundColor = backgroundColor;
        this.name = name;
        this.shortName = shortName;
        this.persistent = persistent;
    }

    @Override
    public final void onAction(InfoBar infoBar, int state) {
        infoBar.dismiss();
        if (state == InfoBarLayoutMode.NORMAL) {
            AppInfo.addShortcut(displayName, uri, true, icon, displayMode, orientation,
                    themeColor, backgroundColor, name, shortName);
            owner.onBannerAccepted();
        } else {
            // Rejection passes the inverse of persistent; AppBannerManager builds this with
            // isInstalled as persistent, so rejecting an installed app's banner passes false.
            owner.onBannerRejected(!persistent);
        }
    }
}
