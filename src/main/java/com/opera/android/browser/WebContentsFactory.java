/*
 * Two static entry points return WebContents built natively; create() is createWebContents(false),
 * the non-incognito case.
 */
package com.opera.android.browser;

import org.chromium.content_public.browser.WebContents;

/**
 * Makes new WebContents through the native side.
 */
public final class WebContentsFactory {
    private WebContentsFactory() {}

    public static WebContents create() {
        return createWebContents(false);
    }

    public static WebContents createWebContents(boolean incognito) {
        return nativeCreateWebContents(incognito);
    }

    private static native WebContents nativeCreateWebContents(boolean incognito);
}
