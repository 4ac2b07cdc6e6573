/*
 * After the delegate completes, changes the stored followed count for the fragment's source type
 * by one: up if the pending source is now followed, down if not. It then refreshes the header's
 * all-followed flag and redraws the whole list.
 */
package unnamed;

final class ToggleStateCallback implements OnCompleteCallback {
    final InterestSourceFragment owner;
    final OnCompleteCallback delegate;
    ToggleStateCallback(InterestSourceFragment owner, OnCompleteCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onComplete() {
        delegate.onComplete();
        FollowCounts followings = NewsFeedStore.getFollowings();
        followings.setCount( owner.sourceType, (owner.pendingUnfollow.value.isFollowed() ? 1 : -1) + followings.getCount( owner.sourceType));
        NewsFeedStore.setFollowings(followings);
        if ( owner.sourceHeader != null) {
            owner.sourceHeader.value.allFollowed = followings.isTotalEqual(owner.sourceType);
        }
         owner.tabAdapter.notifyDataSetChanged();
    }
}
