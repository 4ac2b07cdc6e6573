package com.opera.android.browser.chromium;

import java.util.HashMap;
import java.util.Map;

import org.chromium.components.web_contents_delegate_android.WebContentsDelegateAndroid;
import org.chromium.content_public.browser.WebContents;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import com.opera.android.browser.ShadowWebContentsWrapper;
import com.opera.android.op.GURL;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.op.OpJNI;
import com.opera.android.op.ShadowOpJNI;

import unnamed.ContentsObserver;

/**
 * Stand-in for the native side of ChromiumTab (a Robolectric shadow, registered in
 * robolectric.properties): it ties a tab's WebContents to the tab's delegates, records each main
 * frame navigation of a non-private tab in history and tells the tab's native delegate, as the
 * library does, and gives the page's security level by its scheme.
 */
@Implements(className = "com.opera.android.browser.chromium.ChromiumTab")
public class ShadowChromiumTab extends ShadowWebContentsWrapper {
	static final class NativeTab {
		WebContents webContents;
		boolean isPrivate;
		boolean isWebApp;
		NativeChromiumTabDelegate delegate;
	}

	static final Map<Long, NativeTab> tabs = new HashMap<>();
	static long nextPtr = 0x100000;

	/**
	 * The native peers stay between tests, as the tabs of the app's static state that own them
	 * stay in the sandbox (and still hear settings changes); pointers are never reused.
	 */
	@Resetter
	public static void reset() {
	}

	/**
	 * A native peer of a WebContents without a tab: the WebContentsWrapper's own.
	 */
	public static long register(WebContents webContents) {
		NativeTab tab = new NativeTab();
		tab.webContents = webContents;
		long ptr = ++nextPtr;
		tabs.put(ptr, tab);
		return ptr;
	}

	/**
	 * The WebContents of a tab's or a wrapper's native peer.
	 */
	public static WebContents webContents(long ptr) {
		NativeTab tab = tabs.get(ptr);
		return tab == null ? null : tab.webContents;
	}

	public static void destroy(long ptr) {
		tabs.remove(ptr);
	}

	/**
	 * The native delegate of the tab that shows this WebContents.
	 */
	public static NativeChromiumTabDelegate delegateOf(WebContents webContents) {
		for (NativeTab tab : tabs.values())
			if (tab.webContents == webContents)
				return tab.delegate;
		return null;
	}

	@Implementation
	protected long nativeCreateChromiumTab(WebContents webContents, boolean isPrivate, boolean isWebapp) {
		final NativeTab tab = new NativeTab();
		tab.webContents = webContents;
		tab.isPrivate = isPrivate;
		tab.isWebApp = isWebapp;
		new ContentsObserver(webContents) {
			@Override
			public void didNavigateMainFrame(String url, String baseUrl, boolean isNavigationToDifferentPage,
					boolean isFragmentNavigation, int statusCode) {
				String title = tab.webContents.getTitle();
				// The library stamps a visit with the wall clock, which history's Calendar days read
				// (Robolectric's System clock, that the stand-in's own calls get, starts in 1970).
				if (!tab.isPrivate)
					ShadowOpJNI.addVisit(url, title, new java.util.Date().getTime());
				if (tab.delegate != null) { // the entry's unique id, which the tab keeps its internal pages by
					org.chromium.content_public.browser.NavigationController c = tab.webContents.getNavigationController();
					OpJNI.SwigDirector_NativeChromiumTabDelegate_Navigated(tab.delegate, c.getEntryAtIndex(c.getLastCommittedEntryIndex()).id, GURL.getCPtr(new GURL(url)),
							GURL.getCPtr(new GURL(url)), GURL.getCPtr(new GURL(url)), title, false, 0);
				}
			}
		};
		long ptr = ++nextPtr;
		tabs.put(ptr, tab);
		return ptr;
	}

	@Implementation
	protected void nativeSetWebContentsDelegate(long ptr, WebContentsDelegateAndroid delegate) {
		tabs.get(ptr).webContents.delegate = delegate;
	}

	@Implementation
	protected void nativeSetDelegate(long ptr, long nativeDelegate) {
		tabs.get(ptr).delegate = (NativeChromiumTabDelegate) ShadowOpJNI.director(nativeDelegate);
	}

	/** The page's security level as the library gives it: 0 (secure) for an https page, 1 for any other. */
	@Implementation
	protected int nativeGetSecurityLevel(long ptr) {
		String url = tabs.get(ptr).webContents.getUrl();
		return url != null && url.startsWith("https:") ? 0 : 1;
	}

	@Implementation
	protected boolean nativeIsPrivateTab(long ptr) {
		return tabs.get(ptr).isPrivate;
	}

	@Implementation
	protected boolean nativeIsWebApp(long ptr) {
		return tabs.get(ptr).isWebApp;
	}

	@Implementation
	protected String nativeGetOriginalRequestURL(long ptr) {
		return tabs.get(ptr).webContents.getOriginalUrl();
	}

	/** The page's picture for the tab switcher: the stand-in draws no pixels, so a blank one, on the next turn. */
	@Implementation
	protected void nativeRequestBitmap(long ptr, final long sink) {
		new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> OpJNI.NativeBitmapSink_accept(sink, null,
				android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
	}
}
