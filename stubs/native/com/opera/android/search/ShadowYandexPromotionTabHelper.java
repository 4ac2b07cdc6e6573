package com.opera.android.search;

import java.util.ArrayList;
import java.util.List;

import org.chromium.content_public.browser.WebContents;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native side of the partner search engine's promotion (a Robolectric shadow):
 * it keeps each page's helper, which the native side asks when the partner's page wants to be the
 * default engine, and the requests that got their reply.
 */
@Implements(YandexPromotionTabHelper.class)
public class ShadowYandexPromotionTabHelper {
	static final List<Object[]> helpers = new ArrayList<>();
	static final List<Integer> replies = new ArrayList<>();

	@RealObject
	YandexPromotionTabHelper realHelper;

	@Resetter
	public static void reset() {
		helpers.clear();
		replies.clear();
	}

	@Implementation
	protected long nativeInit(WebContents webContents) {
		helpers.add(new Object[] {webContents, realHelper});
		return helpers.size();
	}

	@Implementation
	protected void nativeAskToSetAsDefaultReply(long nativePtr, int requestId) {
		replies.add(requestId);
	}

	/** The helper the native side asks for the page of webContents. */
	public static YandexPromotionTabHelper helperOf(Object webContents) {
		for (Object[] h : helpers)
			if (h[0] == webContents)
				return (YandexPromotionTabHelper) h[1];
		return null;
	}

	/** Whether the request got its reply. */
	public static boolean replied(int requestId) {
		return replies.contains(requestId);
	}
}
