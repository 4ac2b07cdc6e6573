/*
 * A started service, not a bound one, since onBind returns null. It keeps a clipboard search
 * banner alive while the search widget setting is on and the app may draw overlays. An analytics
 * connector runs from onCreate to onDestroy and is handed to the banner. When no banner is needed,
 * the service stops itself.
 */
package com.opera.android.background_services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.opera.android.R;

import unnamed.AnalyticsServiceConnector;
import unnamed.AppInfo;
import unnamed.BuildFlags;
import unnamed.ClipboardSearchBanner;
import unnamed.CrashHandler;
import unnamed.ReleaseChannel;
import unnamed.SettingsReader;

public class BackgroundServices extends Service {

    private ClipboardSearchBanner banner;

    private AnalyticsServiceConnector connector;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BackgroundServices.class);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        // The crash handler is installed in every release channel except the developer one.
        if (BuildFlags.version != ReleaseChannel.DEVELOPER) {
            CrashHandler.getInstance().installUncaughtHandler();
        }

        connector = new AnalyticsServiceConnector();
        connector.start(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The theme is set on the application context before any banner is created.
        getApplicationContext().setTheme(R.style.OperaTheme_M2);

        // The setting is read only when drawing overlays is allowed; otherwise the widget counts
        // as disabled.
        boolean searchWidgetEnabled = false;
        if (AppInfo.canDrawOverlays(this)) {
            searchWidgetEnabled = new SettingsReader(this).isSearchWidgetEnabled();
        }
        if (searchWidgetEnabled) {
            // The first start creates the banner; later starts reuse it and call startListening.
            if (banner == null) {
                banner = new ClipboardSearchBanner(this, connector);
            } else {
                banner.startListening();
            }
        } else if (banner != null) {
            banner.close();
            banner = null;
        }

        // Without a banner the service stops and returns START_NOT_STICKY, so the system does not
        // restart it; START_STICKY asks the system to restart it.
        if (banner == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        return START_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redraws the last clipboard text after a configuration change, but only while the banner
        // is visible.
        if (banner != null && banner.visible) {
            banner.showClip(banner.lastClipText);
        }
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            banner.close();
        }

        connector.stop();
        super.onDestroy();
    }
}
