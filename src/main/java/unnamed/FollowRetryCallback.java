package unnamed;

import rx.functions.Action1;

/**
 * Error handler for a follow request. It passes the failure to handleFollowResult with success
 * false, which posts a delayed item refresh, shows the follow-failed toast and detaches the state
 * listener.
 */
final class FollowRetryCallback implements Action1<Throwable> {
    final InterestSourceModel model;
    final SocialSourceItem follow;
    final InterestSourceType sourceType;
    final SocialSourceListener listener;

    FollowRetryCallback(InterestSourceModel model, SocialSourceItem follow, InterestSourceType sourceType, SocialSourceListener listener) {
        this.model = model;
        this.follow = follow;
        this.sourceType = sourceType;
        this.listener = listener;
    }

    @Override
    public final void call(Throwable obj) {
        // The caught throwable is not inspected; every error takes the same failure path.
        InterestSourceModel.handleFollowResult(model, follow, sourceType, listener, false);
    }
}
