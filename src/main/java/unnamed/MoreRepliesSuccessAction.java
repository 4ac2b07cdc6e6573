/*
 * Success handler for a more-replies request: it removes the loader row and inserts the new rows
 * at that same index, so they take its place.
 */
package unnamed;

import java.util.List;
import rx.functions.Action1;

final class MoreRepliesSuccessAction implements Action1<List<CommentFeedItem>> {
    final FeedPresenter2 presenter;
    final MoreRepliesItem moreItem;

    MoreRepliesSuccessAction(FeedPresenter2 presenter, MoreRepliesItem moreItem) {
        this.presenter = presenter;
        this.moreItem = moreItem;
    }

    @Override
    public void call(List<CommentFeedItem> items) {
        // The position is found at delivery time because rows above may have been added or removed
        // while the request ran.
        int position = presenter.items.indexOf(moreItem);
        presenter.removeItem(position);
        presenter.insertItems(position, items);
    }
}
