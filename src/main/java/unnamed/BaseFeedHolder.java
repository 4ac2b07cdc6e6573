/*
 * Base RecyclerView holder for feed rows. It stores the bound item and the action listener that
 * subclasses send clicks to. recycle does nothing unless overridden.
 */
package unnamed;

import android.view.View;
import android.support.v7.widget.RecyclerView;

abstract class BaseFeedHolder<T extends CommentFeedItem> extends RecyclerView.ViewHolder {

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
