/*
 * Listener that FeedManager attaches to the outer end of each pipeline; it ignores both start and
 * result events.
 */
package unnamed;

import java.util.List;

final class NoOpFeedListener implements FeedLoaderListener {
    final FeedManager manager;

    NoOpFeedListener(FeedManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(List<FeedItem> list) {
    }

    @Override
    public final void onStart() {
    }
}
