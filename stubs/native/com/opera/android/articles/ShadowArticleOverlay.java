package com.opera.android.articles;

import java.util.HashMap;
import java.util.Map;

import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.op.OpJNI;
import com.opera.android.op.SettingsManagerDelegate;
import com.opera.android.op.ShadowOpJNI;

import unnamed.ContentsObserver;

/**
 * Stand-in for the native side of ArticleOverlay (a Robolectric shadow, registered in
 * robolectric.properties): one overlay per WebContents. An article it is asked to open is loaded
 * from the article host into the WebContents; that page is readable (the library's transcoded
 * article), so once loaded the overlay is attached and activated, the omnibar's reading-mode button
 * offered and the load reported, as the library does. Reading mode starts on when the settings
 * delegate makes it the default, and a toggle shows the page again in the other mode. Loading
 * another page deactivates the overlay, and so does another article, before it shows that one.
 */
@Implements(ArticleOverlay.class)
public class ShadowArticleOverlay {
	static final Map<WebContents, ArticleOverlay> overlays = new HashMap<>();

	@RealObject
	ArticleOverlay real;
	WebContents webContents;
	String host;
	String query;
	Article article;
	String articleUrl;
	/** The article page that the overlay was last shown over. */
	String shownUrl;
	boolean readingMode;

	@Implementation
	protected long nativeInit(WebContents webContents, String articleDetailsHost, String clientParams, String hashParam,
			String lang) {
		this.webContents = webContents;
		host = articleDetailsHost;
		query = clientParams;
		overlays.put(webContents, real);
		new ContentsObserver(webContents) {
			@Override
			public void didNavigateMainFrame(String url, String baseUrl, boolean isNavigationToDifferentPage,
					boolean isFragmentNavigation, int statusCode) {
				if (url.equals(articleUrl))
					shown();
				else if (articleUrl != null) {
					articleUrl = null;
					call("updateReadingModeState", false, false);
					call("setActive", false);
				}
			}
		};
		return overlays.size();
	}

	@Implementation
	protected static ArticleOverlay nativeFromWebContents(WebContents webContents) {
		return overlays.get(webContents);
	}

	@Implementation
	public void nativeOpenArticle(long nativeOverlay, Article article, boolean forceReload) {
		this.article = article;
		SettingsManagerDelegate settings = ShadowOpJNI.settingsDelegate();
		readingMode = settings != null && OpJNI.SwigDirector_SettingsManagerDelegate_GetReadingMode(settings);
		articleUrl = host + "news/detail/" + article.getNewsEntryId() + (query.isEmpty() ? "" : "?" + query);
		webContents.getNavigationController().loadUrl(new LoadUrlParams(articleUrl));
	}

	@Implementation
	protected Article nativeGetVisibleArticle(long ptr) {
		return articleUrl == null ? null : article;
	}

	@Implementation
	protected void nativeToggleReadingMode(long ptr) {
		readingMode = !readingMode;
		call("onReadingModeChanged", readingMode);
		webContents.getNavigationController().reload();
	}

	@Implementation
	protected void nativeReloadArticle(long ptr) {
		webContents.getNavigationController().reload();
	}

	/** The article's page is in: the overlay shows over it in the page's mode. */
	private void shown() {
		if (!articleUrl.equals(shownUrl))
			call("setActive", false);
		shownUrl = articleUrl;
		ReflectionHelpers.callInstanceMethod(real, "attachContentViewCore",
				ClassParameter.from(ContentViewCore.class, ContentViewCore.fromWebContents(webContents)),
				ClassParameter.from(boolean.class, readingMode));
		call("setActive", true);
		call("updateReadingModeState", true, readingMode);
		call("onLoaded");
	}

	private void call(String method, boolean... args) {
		ClassParameter<?>[] params = new ClassParameter<?>[args.length];
		for (int i = 0; i < args.length; i++)
			params[i] = ClassParameter.from(boolean.class, args[i]);
		ReflectionHelpers.callInstanceMethod(real, method, params);
	}
}
