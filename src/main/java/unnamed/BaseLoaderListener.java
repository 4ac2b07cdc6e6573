/*
 * Relays the wrapped loader's events to its BaseFeedLoader, placing the decorator's hooks around
 * each event with the outer listener notified in between.
 */
package unnamed;

import java.util.List;

final class BaseLoaderListener implements FeedLoaderListener {
    final BaseFeedLoader loader;

    BaseLoaderListener(BaseFeedLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onResult(List<FeedItem> items) {
        // onItemsLoaded runs before the outer listener sees the items and onLoaded runs after, so
        // a reload in ThrottledFeedLoader's onLoaded follows the downstream handling.
        loader.onItemsLoaded(items);
        if (loader.listener != null) {
            loader.listener.onResult(items);
        }

        loader.onLoaded();
    }

    @Override
    public final void onStart() {
        loader.onLoading();
        loader.notifyListener();
        loader.onFinish();
    }
}
