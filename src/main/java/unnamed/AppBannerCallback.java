package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

final class AppBannerCallback implements InfoBarActionListener {

    final AppBannerManager owner;
    final String displayName;
    final Uri uri;
    final Bitmap icon;
    final int iconWidth;
    final int iconHeight;
    final long appId;
    final long timestamp;
    final String rawTitle;
    final String rawName;
    final boolean persistent;

    AppBannerCallback(AppBannerManager owner, String displayName, Uri uri, Bitmap icon,
            int iconWidth, int iconHeight, long appId, long timestamp, String rawTitle,
            String rawName, boolean persistent) {
        this.owner = owner;
        this.displayName = displayName;
        this.uri = uri;
        this.icon = icon;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.appId = appId;
        this.timestamp = timestamp;
        this.rawTitle = rawTitle;
        this.rawName = rawName;
        this.persistent = persistent;
    }

    @Override
    public final void onAction(InfoBar infoBar, int state) {
        // The info bar is dismissed before either outcome.
        infoBar.dismiss();
        // Only the NORMAL state adds the shortcut and accepts the banner. Every other state
        // rejects it.
        if (state == InfoBarLayoutMode.NORMAL) {
            AppInfo.addShortcut(displayName, uri, true, icon, iconWidth, iconHeight,
                    appId, timestamp, rawTitle, rawName);
            owner.onBannerAccepted();
        } else {
            // Rejection passes the negation of the flag stored from isInstalled.
            owner.onBannerRejected(!persistent);
        }
    }
}
