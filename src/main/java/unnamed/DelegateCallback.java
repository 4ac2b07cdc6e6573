/*
 * Wraps another completion callback: it runs the delegate first, then sets the fragment's header
 * all-followed flag from the stored follow counts, if a header exists.
 */
package unnamed;

final class DelegateCallback implements OnCompleteCallback {
    final InterestSourceFragment owner;
    final OnCompleteCallback delegate;

    DelegateCallback(InterestSourceFragment owner, OnCompleteCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onComplete() {
        delegate.onComplete();
        if (owner.sourceHeader != null) {
            owner.sourceHeader.value.allFollowed = NewsFeedStore.getFollowings().isTotalEqual(owner.sourceType);
        }
    }
}
