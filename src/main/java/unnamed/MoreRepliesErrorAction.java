/*
 * Failure handler for a more-replies request: it puts the MoreRepliesItem back into state 0 and,
 * when the presenter has a position callback, reports the position given at construction as
 * changed.
 */
package unnamed;

import rx.functions.Action1;

final class MoreRepliesErrorAction implements Action1<Throwable> {
    final FeedPresenter2 presenter;
    final MoreRepliesItem moreItem;
    final int position;

    MoreRepliesErrorAction(FeedPresenter2 presenter, MoreRepliesItem moreItem, int position) {
        this.presenter = presenter;
        this.moreItem = moreItem;
        this.position = position;
    }

    @Override
    public void call(Throwable throwable) {
        moreItem.setState(0);
        if (presenter.positionCallback != null) {
            presenter.positionCallback.onItemChanged(position);
        }
    }
}
