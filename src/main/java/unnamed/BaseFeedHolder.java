package unnamed;

import android.view.View;

/**
 * Holds one feed item. Subclasses bind views in setItem and release resources in recycle.
 */
abstract class BaseFeedHolder<T extends FeedItem2> extends RecyclerHolder {

    T item;
    ItemActionListener listener;

    public BaseFeedHolder(View itemView) {
        super(itemView);
    }

    public void setItem(T feedItem) {
        this.item = feedItem;
    }

    protected void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void recycle() {
        // no-op
    }
}
