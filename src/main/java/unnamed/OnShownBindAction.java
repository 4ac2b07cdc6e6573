/*
 * Runs when a card becomes ACTIVATED. If the slot already holds an entry, that entry's item is
 * attached to the card view; otherwise one FeedItem is polled from the FeedManager loader
 * registered for the slot's FeedType, wrapped in a FeedItemKey, stored and published.
 */
package unnamed;

import android.view.View;

final class OnShownBindAction extends RunnableListener {
    final ArticleCardViewHolder holder;

    OnShownBindAction(ArticleCardViewHolder articleCardViewHolder) {
        holder = articleCardViewHolder;
    }

    @Override
    public final void run() {
        if (holder.binding != null) {
            final FeedItemSlot binding = holder.binding;
            final View itemView = holder.itemView;
            if (binding.loaded != null) {
                binding.loaded.item.attachTo(itemView);
            } else {
                // Take the next queued item for this slot, if there is one.
                final FeedManagerHolder provider = binding.source;
                final FeedType key = binding.type;
                final FeedManager cache = provider.manager;
                FeedItem feedItem;
                if (cache.feedLoaders.containsKey(key)) {
                    final PendingQueue pool = cache.feedLoaders.get(key).queue;
                    feedItem = pool.queue.poll();
                    // The queue listener is notified after every poll, including one that found
                    // the queue empty.
                    if (pool.listener != null) {
                        pool.listener.onEnqueued();
                    }
                } else {
                    feedItem = null;
                }
                FeedItemKey entry;
                if (feedItem == null) {
                    entry = null;
                } else {
                    entry = new FeedItemKey(feedItem, key);
                }
                // publish runs only when the entry object actually changes.
                if (binding.loaded != entry) {
                    binding.loaded = entry;
                    binding.publish();
                }
            }
        }
    }
}
