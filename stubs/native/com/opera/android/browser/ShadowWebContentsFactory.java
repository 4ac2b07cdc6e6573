package com.opera.android.browser;

import org.chromium.content_public.browser.WebContents;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native side of WebContentsFactory (a Robolectric shadow, registered in
 * robolectric.properties): each call makes a new stand-in WebContents.
 */
@Implements(className = "com.opera.android.browser.WebContentsFactory")
public class ShadowWebContentsFactory {
	@Implementation
	protected static WebContents nativeCreateWebContents(boolean incognito) {
		return new WebContents();
	}
}
