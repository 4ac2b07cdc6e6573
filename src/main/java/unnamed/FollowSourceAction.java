package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

/**
 * Marks the source as followed once the follow request emits.
 */
final class FollowSourceAction implements ResultCallback2 {
final SocialSource source;

FollowSourceAction(SocialRepository repository, SocialSource socialSource) {
    this.source = socialSource;
}

@Override
public final void call(Object obj) {
    this.source.setFollowed(true);
}
}
