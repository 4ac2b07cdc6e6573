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
            if (binding.entry != null) {
                binding.entry.item.attach(itemView);
            } else {
                // Take the next queued item for this slot, if there is one.
                final ItemProvider provider = binding.provider;
                final SlotKey key = binding.key;
                final ItemCache cache = provider.cache;
                FeedItem feedItem;
                // A key with no cache entry leaves the slot empty.
                if (cache.contains(key)) {
                    final ItemPool pool = cache.entries.get(key).pool;
                    // poll() returns null on an empty queue. onItemTaken is still called in that
                    // case.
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
                // notifyChanged fires only when the entry object changes, so null replaced by null
                // does nothing.
                if (binding.entry != entry) {
                    binding.entry = entry;
                    binding.notifyChanged();
                }
            }
        }
        // This runs after the take, so a newly taken entry is marked shown as well.
        if (holder.binding != null) {
            final FeedItemSlot binding = holder.binding;
            if (binding.entry != null) {
                binding.entry.shown = true;
            }
        }
    }
}
