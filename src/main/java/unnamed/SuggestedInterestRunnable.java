package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.SocialFeedView;

/**
 * Resets tracking on the social feed and asks the returned manager for a suggested-interest card.
 * A null manager means no request is made.
 */
public final class SuggestedInterestRunnable implements Runnable {
    final SocialFeedView view;

    public SuggestedInterestRunnable(SocialFeedView socialFeedView) {
        view = socialFeedView;
    }

    @Override
    public final void run() {
        FeedManager2 manager = view.resetTracking();
        if (manager != null) {
            manager.request(CacheKey.of(FeedLoadType.FEED_SUGGESTED_INTEREST_CARD));
        }
    }
}
