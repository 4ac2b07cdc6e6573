/*
 * Feed manager that adds circle filter and social source extras to each request before the normal
 * dispatch.
 */
package unnamed;

import android.text.TextUtils;

public final class SocialFeedManager extends FeedSectionManager {
	public String circleFilter;
	private String socialSource;

	public SocialFeedManager(FeedKey feedKey, FeedProviderFactory source) {
		super(feedKey, source);
		switch (feedKey.type) {
			case RECOMMEND:
			case SOCIAL_TOP:
			case SOCIAL_LATEST:
			case CIRCLE:
				// Only these four key types set a social source; for other types it stays null and
				// no extra is sent.
				socialSource = feedKey.key;
				break;
			default:
				break;
		}
	}

	@Override
	public final boolean request(CacheKey request) {
		// A null or empty filter is left out of the request.
		if (!TextUtils.isEmpty(circleFilter)) {
			request.extras.put("circle_filter", circleFilter);
		}

		if (!TextUtils.isEmpty(socialSource)) {
			request.extras.put("social_source", socialSource);
		}

		return super.request(request);
	}
}
