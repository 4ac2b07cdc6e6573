package com.opera.android.browser;

import org.chromium.content_public.browser.WebContents;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.opera.android.browser.chromium.ShadowChromiumTab;

/**
 * Stand-in for the native side of WebContentsWrapper (a Robolectric shadow, registered in
 * robolectric.properties): the native peer that holds a WebContents, shared with the tabs' peers.
 */
@Implements(className = "com.opera.android.browser.WebContentsWrapper")
public class ShadowWebContentsWrapper {
	@Implementation
	protected long nativeCreateWebContentsWrapper(WebContents webContents) {
		return ShadowChromiumTab.register(webContents);
	}

	@Implementation
	protected WebContents nativeGetJavaWebContents(long ptr) {
		return ShadowChromiumTab.webContents(ptr);
	}

	@Implementation
	protected void nativeDestroy(long ptr) {
		ShadowChromiumTab.destroy(ptr);
	}
}
