/*
 * Clears the source's followed flag; SocialRepository.unfollow runs it through doOnNext after the
 * request succeeds.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Action1;

final class UnfollowSourceAction implements Action1 {
final SocialSource source;

UnfollowSourceAction(SocialRepository repository, SocialSource socialSource) {
    this.source = socialSource;
}

@Override
public final void call(Object obj) {
    // Runs only when a value is emitted, so a failed request leaves the flag set.
    this.source.setFollowed(false);
}
}
