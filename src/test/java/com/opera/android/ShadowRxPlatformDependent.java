package com.opera.android;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host glue (a Robolectric shadow, registered in robolectric.properties): RxJava asks the system
 * class loader for android.os.Build, which under Robolectric is the plain, uninstrumented jar
 * whose static setup fails. The API level is taken from the sandbox's Build instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
	@Implementation
	protected static int resolveAndroidApiVersion() {
		return Build.VERSION.SDK_INT;
	}
}
