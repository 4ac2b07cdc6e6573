/*
 * Otto subscriber that decides when TrendingArticlesProvider's rate-us prompt is inserted,
 * counting activity while RateUsManager allows it. Searches, repeat opens of one trending article,
 * friend-recommended opens while signed in to TWITTER, and articles with a recommend reason each
 * can set pendingTag and call reload.
 */
package unnamed;

import android.text.TextUtils;
import com.squareup.otto.Subscribe;

final class TrendingEventListener {
    final TrendingArticlesProvider provider;

    private TrendingEventListener(final TrendingArticlesProvider provider) {
        this.provider = provider;
    }

    TrendingEventListener(final TrendingArticlesProvider provider, byte b) {
        this(provider);
    }

    @Subscribe
    public final void onFeedRefreshed(final SearchPerformedEvent event) {
        FeedLoadType loadType = FeedLoadType.PROVIDER;
        // Counts searches while rate-us is eligible. Reaching the stored threshold inserts the
        // item at offset 1.
        if (this.provider.rateUs.shouldShow(loadType)) {
            ++this.provider.rateUs.articleCount;
            if (this.provider.rateUs.articleCount >= NewsFeedStore.getRateUsSearchTime()) {
                this.provider.pendingTag = FetchParams.byOffset(1);
                this.provider.reload();
            }
        }
    }

    @Subscribe
    public final void onTrendingEvent(final ArticlePair pair) {
        // Only events for this provider's section key count, and nothing is counted once
        // shouldShow is false.
        if (TextUtils.equals(pair.first.getContentTag(), this.provider.section.key) && this.provider.rateUs.shouldShow(FeedLoadType.PROVIDER)) {
            if (pair.meta == TabOpenSource.TrendingArticle) {
                RateUsManager recorder = this.provider.rateUs;
                final String tag = pair.second.getNewsEntryId();
                // Counted per entry id of the second article; if getRateUsArticleConsumed is 3,
                // the third open of the same entry triggers the prompt.
                if (recorder.counters.containsKey(tag)) {
                    recorder.counters.put(tag, recorder.counters.get(tag) + 1);
                } else {
                    recorder.counters.put(tag, 1);
                }
                if (recorder.counters.get(tag) >= NewsFeedStore.getRateUsArticleConsumed()) {
                    this.provider.pendingTag = FetchParams.fromParentWithIndex(ImpressionTracker.forArticle(this.provider, pair.second), 1);
                    this.provider.reload();
                    // Returning skips the later checks, so one event triggers at most one reload.
                    return;
                }
            }
            if (TextUtils.equals(pair.first.getRecommendType(), "friend of friend") || TextUtils.equals(pair.first.getRecommendType(), "friend")) {
                if (AppServices.getAccountManager().getProvider(AccountType.TWITTER).isSignedIn()) {
                    // checkCount grows only for friend recommendations while the TWITTER account
                    // is signed in.
                    ++this.provider.rateUs.checkCount;
                    if (this.provider.rateUs.checkCount >= NewsFeedStore.getRateUsCheckAfterConnectSocial()) {
                        this.provider.pendingTag = FetchParams.fromParentWithIndex(ImpressionTracker.forArticleId(this.provider, pair.first.getNewsEntryId()), 1);
                        this.provider.reload();
                        return;
                    }
                }
            }
            if (!TextUtils.isEmpty(pair.first.getRecommendReason())) {
                // Reason-based placement uses index 2 under the item keyed by the reason string,
                // and fires on every such event with no counter.
                this.provider.pendingTag = FetchParams.fromParentWithIndex(ImpressionTracker.forArticleId(this.provider, pair.first.getRecommendReason()), 2);
                this.provider.reload();
            }
        }
    }
}
