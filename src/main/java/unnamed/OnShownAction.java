package unnamed;

import android.view.View;

/**
 * Runs on LOADED to SHOWN. Attaches the slot's entry, or takes one queued item, then marks the
 * current entry shown.
 */
final class OnShownAction extends RunnableListener {
    final ArticleCardViewHolder holder;

    OnShownAction(ArticleCardViewHolder articleCardViewHolder) {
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
                // A key with no cache entry leaves the slot empty.
                if (cache.feedLoaders.containsKey(key)) {
                    final PendingQueue pool = cache.feedLoaders.get(key).queue;
                    // poll() returns null on an empty queue. onEnqueued is still called in that
                    // case.
                    feedItem = pool.queue.poll();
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
                // publish runs only when the entry object changes, so null replaced by null
                // does nothing.
                if (binding.loaded != entry) {
                    binding.loaded = entry;
                    binding.publish();
                }
            }
        }
        // This runs after the take, so a newly taken entry is marked shown as well.
        if (holder.binding != null) {
            final FeedItemSlot binding = holder.binding;
            if (binding.loaded != null) {
                binding.loaded.enabled = true;
            }
        }
    }
}
