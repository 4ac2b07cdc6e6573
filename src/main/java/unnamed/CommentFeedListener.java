/*
 * Callbacks through which the feed presenter reports list changes to the adapter.
 */
package unnamed;

import java.util.Collection;

interface CommentFeedListener {
    void onReset();
    void onItemRemoved(int position);
    void onItemsAdded(int start, Collection<? extends CommentFeedItem> items);
}
