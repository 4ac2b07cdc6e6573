package com.opera.android;

import android.view.Choreographer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host glue (a Robolectric shadow): Robolectric 4.18.1 binds Choreographer.getFrameDelay(), which
 * answers a long, to its Choreographer shadow's test helper of the same name, which answers a
 * Duration, so ValueAnimator.getFrameDelay() fails. The animation handler's frame provider reads
 * Choreographer's frame delay as the platform's method does.
 */
@Implements(className = "android.animation.AnimationHandler$MyFrameCallbackProvider", isInAndroidSdk = false)
public class ShadowFrameCallbackProvider {
	@Implementation
	protected long getFrameDelay() {
		return ReflectionHelpers.<Long>getStaticField(Choreographer.class, "sFrameDelay");
	}
}
