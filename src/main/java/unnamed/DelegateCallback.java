package unnamed;

/**
 * Runs the wrapped callback first, then recomputes the header's allFollowed flag. With no header
 * there is nothing to update.
 */
final class DelegateCallback implements Callback3 {
    final InterestSourceFragment owner;
    final Callback3 delegate;

    DelegateCallback(InterestSourceFragment owner, Callback3 delegate) {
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
