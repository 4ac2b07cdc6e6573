/*
 * Marks the source followed; SocialRepository.follow runs it through doOnNext after the request
 * succeeds.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Action1;

final class FollowSourceAction implements Action1 {
final SocialSource source;

FollowSourceAction(SocialRepository repository, SocialSource socialSource) {
    this.source = socialSource;
}

@Override
public final void call(Object obj) {
    // Runs only when a value is emitted, so a failed request leaves the flag unchanged.
    this.source.setFollowed(true);
}
}
