/*
 * Otto subscriber that makes TwitterFriendProvider re-emit its friends card with a chosen source
 * and placement while the feed is enabled. A trending article opened twice under one entry chooses
 * TWITTER_TRENDING, a recommend reason chooses TWITTER_RELATED, and navigating to a twitter.com
 * host chooses TWITTER_FRIEND. Each sets the fields and calls reload; loadItems reads and then
 * resets them.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URL;
import com.squareup.otto.Subscribe;

final class TwitterEventListener {
    final TwitterFriendProvider provider;

    private TwitterEventListener(final TwitterFriendProvider provider) {
        this.provider = provider;
    }

    TwitterEventListener(final TwitterFriendProvider provider, byte b) {
        this(provider);
    }

    @Subscribe
    public final void onTrendingEvent(final ArticlePair pair) {
        if (TextUtils.equals(pair.first.getContentTag(), this.provider.section.key) && TwitterFriendProvider.isTwitterFeedEnabled()) {
            if (pair.meta == TabOpenSource.TrendingArticle) {
                final String tag = pair.second.getNewsEntryId();
                if (TwitterFriendProvider.trendCounts.containsKey(tag)) {
                    // trendCounts is static, so counts are shared across provider instances; the
                    // second open of the same entry id reaches 2 and triggers.
                    TwitterFriendProvider.trendCounts.put(tag, TwitterFriendProvider.trendCounts.get(tag) + 1);
                } else {
                    TwitterFriendProvider.trendCounts.put(tag, 1);
                }
                if (TwitterFriendProvider.trendCounts.get(tag) >= 2) {
                    this.provider.pendingTag = FetchParams.fromParentWithIndex(ImpressionTracker.forArticle(this.provider, pair.second), 1);
                    this.provider.sourceType = TwitterFeedKind.TWITTER_TRENDING;
                    this.provider.reload();
                    // Returning stops the related check from overriding the trending choice.
                    return;
                }
            }
            if (!TextUtils.isEmpty(pair.first.getRecommendReason())) {
                this.provider.pendingTag = FetchParams.fromParentWithIndex(ImpressionTracker.forArticleId(this.provider, pair.first.getRecommendReason()), 2);
                this.provider.sourceType = TwitterFeedKind.TWITTER_RELATED;
                this.provider.reload();
            }
        }
    }

    @Subscribe
    public final void onUrlEvent(final NavigationRequest params) {
        if (TwitterFriendProvider.isTwitterFeedEnabled()) {
            String domain = null;
            // An empty url, or one toUrl cannot parse, leaves domain null, and nothing happens.
            if (!TextUtils.isEmpty(params.url)) {
                final URL url = UrlUtils.toUrl(params.url);
                if (url != null) {
                    domain = url.getHost();
                }
            }
            // Matches twitter.com itself, hosts starting with it, and subdomains such as
            // mobile.twitter.com.
            if (!TextUtils.isEmpty(domain) && (domain.contains(".twitter.com") || domain.startsWith("twitter.com"))) {
                // No pendingTag is set, so buildFriendsFeed falls back to offset 1.
                this.provider.sourceType = TwitterFeedKind.TWITTER_FRIEND;
                this.provider.reload();
            }
        }
    }
}
