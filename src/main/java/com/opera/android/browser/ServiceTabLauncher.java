package com.opera.android.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.Opera;

import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;

import android.support.annotation.Keep;
import unnamed.Tab;
import unnamed.Tab2;
import unnamed.WebTabFactory;
import unnamed.TabFactory;
import unnamed.TabModel;
import unnamed.TabOpenSource;

/**
 * Opens tabs whose loading is requested by services.
 */
public class ServiceTabLauncher {

    /**
     * Called from native code if a service requests us to load an url.
     */
    @Keep
    public static void launchTab(Context context, int launchRequestId, boolean incognito, String url, int disposition, String referrerUrl, int referrerPolicy, String extraHeaders) {
        Intent intent = new Intent(context, Opera.class);
        intent.setAction("com.opera.android.SERVICE_TAB_LAUNCH");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        if (incognito) {
            disposition = 8;
        }
        intent.putExtra("com.opera.android.launchRequestId", launchRequestId)
              .putExtra("com.opera.android.disposition", disposition)
              .putExtra("com.opera.android.referrer", referrerUrl)
              .putExtra("com.opera.android.referrerPolicy", referrerPolicy)
              .putExtra("com.opera.android.extraHeaders", extraHeaders);

        context.startActivity(intent);
    }

    /**
     * Loads the given URL, either in a new tab or in the current one, and applies all additional
     * options like custom referrer url or the request id that is used to locate the request it maps to.
     */
    public static void handleServiceTabIntent(Intent intent, TabModel tabModel, WebTabFactory tabFactory, TabFactory incognitoTabFactory) {
        LoadUrlParams loadUrlParams = new LoadUrlParams(intent.getData().toString());
        String referrer = intent.getStringExtra("com.opera.android.referrer");
        int referrerPolicy = intent.getIntExtra("com.opera.android.referrerPolicy", 1);
        loadUrlParams.referrer = new org.chromium.content_public.common.Referrer(referrer, referrerPolicy);
        loadUrlParams.extraHeaders = intent.getStringExtra("com.opera.android.extraHeaders");
        final boolean select;
        final boolean incognito;

        switch (intent.getIntExtra("com.opera.android.disposition", 3)) {
            case 2:
            case 3:
            case 5:
            case 6:
                select = true;
                incognito = false;
                break;
            case 4:
                select = false;
                incognito = false;
                break;
            case 8:
                select = true;
                incognito = true;
                break;
            default:
                // Load the URL into current tab
                tabModel.currentTab.loadUrlParams(loadUrlParams);
                return;
        }

        // Open a new tab
        Tab tab;
        if (incognito) {
            tab = incognitoTabFactory.createTab(true);
        } else {
            tab = incognitoTabFactory.createTab(false);
        }
        tab.openUrlParams(loadUrlParams);
        TabOpenSource source;
        if ((loadUrlParams.transitionType & 0x8000000) != 0) {
            source = TabOpenSource.External;
        } else {
            source = TabOpenSource.Link;
        }
        Tab2 browserTab = tabFactory.createTabWithRequest(tab, source);
        tabModel.addTab(tabModel.currentTab, browserTab, select);
        // Tell launch requests of this WebContents
        int launchRequestId = intent.getIntExtra("com.opera.android.launchRequestId", 0);
        nativeOnWebContentsForRequestAvailable(launchRequestId, tab.chromiumTab.getWebContents());
    }

    private static native void nativeOnWebContentsForRequestAvailable(int webContentId, WebContents webContents);
}
