/*
 * Converts between social browser URLs and SocialCategory numbers. getIndex reads the authority of
 * an Opera UI URL and, for feed URLs, the feed type decoded from the URI. getTitle builds the URL
 * for a category, using FeedTypeSwitchMap to turn the category number into a case. setCurrent
 * passes the category to the activity.
 */
package unnamed;

import android.net.Uri;

import com.opera.android.SocialBrowserActivity;

public final class SocialNavigator implements CategoryProvider {
	final SocialBrowserActivity activity;

	@Override
	public final int getIndex(String url) {
		// The result stays 0 for URLs that are not Opera UI URLs, for unknown authorities, and for
		// feed types other than video and main feed.
		int i = 0;
		if (UrlUtils.isOperaUiUrl(url)) {
			String scheme = UrlUtils.getAuthority(url);
			switch (scheme) {
				case "circle":
					i = SocialCategory.CIRCLE;

					break;
				case "feed":
					SocialBrowserActivity.getUrlBuilder(activity);
					// The feed kind is taken from the key that ShareUriCodec decodes from the full
					// URL.
					switch (ShareUriCodec.fromUri(Uri.parse(url)).type) {
						case VIDEO:
							i = SocialCategory.VIDEO;
							break;
						case MAIN_FEED:
							i = SocialCategory.FEED;
							break;
					}
					break;
				case "dashboard":
					i = SocialCategory.DASHBOARD;
					break;
				case "message":
					i = SocialCategory.MESSAGE;
					break;
			}
		}
		return i;
	}

	@Override
	public final String getTitle(int category) {
		String url = null;
		// The table is zero-based while category numbers start at 1, hence the -1. For example,
		// SocialCategory.MESSAGE maps to case 5 and yields the message URL. A category whose slot
		// holds no case yields null, and category 0 throws ArrayIndexOutOfBoundsException.
		switch (FeedTypeSwitchMap.categories[category - 1]) {
			case 5:
				url = UrlUtils.buildOperaUiUrl("message");
				break;
			case 3:
				// The dashboard URL uses the activity's dashboardName rather than a fixed
				// authority.
				url = UrlUtils.buildOperaUiUrl(activity.dashboardName);
				break;
			case 2:
				// Feed URLs come from the activity's URL builder together with the current
				// orientation, unlike the fixed Opera UI URLs.
				url = SocialBrowserActivity.getUrlBuilder(activity).buildUri(FeedConfig.MAIN, SocialBrowserActivity.applyOrientation()).toString();
				break;
			case 4:
				url = UrlUtils.buildOperaUiUrl("circle");
				break;
			case 1:
				url = SocialBrowserActivity.getUrlBuilder(activity).buildUri(FeedConfig.VIDEO, SocialBrowserActivity.applyOrientation()).toString();
				break;
		}
		return url;
	}

	@Override
	public final void setCurrent(int category) {
		this.activity.setCurrentCategory(category);
	}

	private SocialNavigator(SocialBrowserActivity activity) {
		this.activity = activity;
	}

	public SocialNavigator(SocialBrowserActivity activity, byte b) {
		this(activity);
	}

}
