package unnamed;

import android.view.View;

/**
 * Runs on entering ACTIVATED from LOADED, DEACTIVATED or SHOWN. Reattaches the slot's entry or
 * takes the next queued item, and unlike OnShownAction it does not mark the entry shown.
 */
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
            if (binding.entry != null) {
                binding.entry.item.attach(itemView);
            } else {
                // Take the next queued item for this slot, if there is one.
                final ItemProvider provider = binding.provider;
                final SlotKey key = binding.key;
                final ItemCache cache = provider.cache;
                FeedItem feedItem;
                if (cache.contains(key)) {
                    final ItemPool pool = cache.entries.get(key).pool;
                    // poll() returns null on an empty queue, leaving the slot empty. The listener
                    // is still told an item was taken.
                    feedItem = pool.items.poll();
                    if (pool.listener != null) {
                        pool.listener.onItemTaken();
                    }
                } else {
                    feedItem = null;
                }
                SlotEntry entry;
                if (feedItem == null) {
                    entry = null;
                } else {
                    entry = new SlotEntry(feedItem, key);
                }
                // notifyChanged fires only when the entry object actually changes.
                if (binding.entry != entry) {
                    binding.entry = entry;
                    binding.notifyChanged();
                }
            }
        }
    }
}
