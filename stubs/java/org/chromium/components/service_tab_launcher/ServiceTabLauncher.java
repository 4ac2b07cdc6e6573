// Stand-in for the web engine's service tab launcher: the engine asks the app to open a tab for a
// service worker's request; the stand-in keeps the WebContents handed back for each request id.
package org.chromium.components.service_tab_launcher;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.chromium.content_public.browser.WebContents;

public abstract class ServiceTabLauncher {
    public static final Map<Integer, WebContents> launched = new HashMap<>();

    public abstract void launchTab(Context context, int requestId, boolean useDelayedLoading, String url,
            int disposition, String referrer, int referrerPolicy, String extraHeaders, byte[] postData);

    protected static void nativeOnWebContentsForRequestAvailable(int requestId, WebContents webContents) {
        launched.put(requestId, webContents);
    }
}
