/*
 * Launches a browser tab on behalf of Chromium's service tab launcher. launchTab packs the request
 * into an intent for the main activity, and loadFromIntent unpacks the same extra keys and opens
 * the tab. It then reports the tab's WebContents back under the original request id. Both methods
 * must keep the key names in step.
 */
package com.opera.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.Opera;

import org.chromium.components.service_tab_launcher.ServiceTabLauncher;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.common.Referrer;

import unnamed.TabLoader;
import unnamed.Tab;

public class OperaServiceTabLauncher extends ServiceTabLauncher {

    @Override
    public void launchTab(Context context, int requestId, boolean useDelayedLoading,
                             String url, int disposition, String referrer, int referrerPolicy,
                             String extraHeaders, byte[] postData) {
        Intent intent = new Intent(context, Opera.class);
        intent.setAction("com.opera.android.SERVICE_TAB_LAUNCH");
        // A new task is required because the launch may come from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        // Delayed loading replaces the caller's disposition with 9.
        if (useDelayedLoading) disposition = 9;
        intent.putExtra("org.chromium.components.service_tab_launcher.ServiceTabLauncher.LAUNCH_REQUEST_ID", requestId)
                .putExtra("disposition", disposition).putExtra("referrer", referrer)
                .putExtra("referrerPolicy", referrerPolicy).putExtra("extraHeaders", extraHeaders)
                .putExtra("postData", postData);
        context.startActivity(intent);
    }

    public static void loadFromIntent(Intent intent, TabLoader tabLoader) {
        // The intent must carry data, otherwise getData returns null. Missing extras fall back to
        // referrer policy 1, disposition 4 and request id 0.
        LoadUrlParams params = new LoadUrlParams(intent.getData().toString());
        params.referrer = new Referrer(intent.getStringExtra("referrer"), intent.getIntExtra("referrerPolicy", 1));
        params.extraHeaders = intent.getStringExtra("extraHeaders");
        params.postData = intent.getByteArrayExtra("postData");
        Tab tab = tabLoader.openUrl(params, intent.getIntExtra("disposition", 4));
        // If no tab was opened, the native side is not notified.
        if (tab != null)
            nativeOnWebContentsForRequestAvailable(intent.getIntExtra("org.chromium.components.service_tab_launcher.ServiceTabLauncher.LAUNCH_REQUEST_ID", 0), tab.chromiumTab.getWebContents());
    }
}
