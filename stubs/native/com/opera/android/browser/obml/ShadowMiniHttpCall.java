package com.opera.android.browser.obml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the native side of MiniHttpClient$Call (a Robolectric shadow, registered in
 * robolectric.properties). Its requests go through the mini server, which can't be had here, so
 * each sent request is answered as failed.
 */
@Implements(className = "com.opera.android.browser.obml.MiniHttpClient$Call")
public class ShadowMiniHttpCall {
	static long nextHandle;

	@RealObject
	Object call;

	@Implementation
	protected long nativeInit() {
		return ++nextHandle;
	}

	@Implementation
	protected boolean setHeaders(long handle, String headers) {
		return true;
	}

	@Implementation
	protected boolean setBody(long handle, String body) {
		return true;
	}

	@Implementation
	protected boolean send(long handle, String url, boolean post) {
		ReflectionHelpers.callInstanceMethod(call, "postResult", ClassParameter.from(boolean.class, false),
				ClassParameter.from(byte[].class, null));
		return true;
	}
}
