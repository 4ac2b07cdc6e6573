package unnamed;

import java.util.List;

/** Told when categories are subscribed, unsubscribed, moved, or the whole list changes. */
public interface CategoryChangeListener {
    void onFeedEvent(FeedKey key, String name);

    void onFeedRemoved(FeedKey key, String name);

    void onFeedProgress(FeedKey key, int from, int to);

    void onFeedsUpdated(List<NewsCategory> categories);
}
