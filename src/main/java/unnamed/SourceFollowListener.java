package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

/**
 * Listener that setSourceFollowed attaches to a source. When that exact source reports a change,
 * the follow or unfollow counts as done and handleFollowResult runs its success path, which also
 * removes this listener.
 */
final class SourceFollowListener implements SocialSourceListener {
    final InterestSourceModel model;
    final SocialSourceItem follow;
    final InterestSourceType sourceType;

    SourceFollowListener(InterestSourceModel model, SocialSourceItem follow, InterestSourceType sourceType) {
        this.model = model;
        this.follow = follow;
        this.sourceType = sourceType;
    }

    @Override
    public final void onSourceChanged(SocialSource source) {
        // Reference comparison: changes reported for any other source object are ignored.
        if (source == follow.value) {
            InterestSourceModel.handleFollowResult(model, follow, sourceType, this, true);
        }
    }
}
