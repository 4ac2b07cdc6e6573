package unnamed;

import rx.functions.Action1;

/**
 * Error handler for an unfollow request. It passes the failure to handleFollowResult with success
 * false, which posts the delayed item refresh, shows the failure toast and removes the state
 * listener.
 */
final class UnfollowRetryCallback implements Action1<Throwable> {
    final InterestSourceModel model;
    final SocialSourceItem follow;
    final InterestSourceType tabType;
    final SocialSourceListener listener;

    UnfollowRetryCallback(InterestSourceModel model, SocialSourceItem follow, InterestSourceType tabType, SocialSourceListener listener) {
        this.model = model;
        this.follow = follow;
        this.tabType = tabType;
        this.listener = listener;
    }

    @Override
    public final void call(Throwable obj) {
        InterestSourceModel.handleFollowResult(model, follow, tabType, listener, false);
    }
}
