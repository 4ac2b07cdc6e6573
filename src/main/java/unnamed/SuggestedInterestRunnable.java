package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.SocialFeedView;

/**
 * Asks the social feed's manager for a suggested-interest card.
 * A null manager means no request is made.
 */
public final class SuggestedInterestRunnable implements Runnable {
    final SocialFeedView view;

    public SuggestedInterestRunnable(SocialFeedView socialFeedView) {
        view = socialFeedView;
    }

    @Override
    public final void run() {
        FeedSectionManager manager = view.getController();
        if (manager != null) {
            manager.request(CacheKey.of(FeedLoadType.FEED_SUGGESTED_INTEREST_CARD));
        }
    }
}
