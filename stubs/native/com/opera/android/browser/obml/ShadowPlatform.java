package com.opera.android.browser.obml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native side of Platform's slice loop (a Robolectric shadow, registered in
 * robolectric.properties). The native layer's tasks (sync, OBML) are not rebuilt, so a slice has
 * nothing to run and asks for the next one after the idle interval.
 */
@Implements(Platform.class)
public class ShadowPlatform {
	/** The delay until the next slice when no native task is pending. */
	static final int IDLE_SLICE_MILLIS = 60000;

	@Implementation
	protected static int runSlice() {
		return IDLE_SLICE_MILLIS;
	}
}
