/*
 * Success action for the constructor's source fetch. It stores the result on the profile, and the
 * source tile needs that value before it can open.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Action1;

final class SocialSourceSetter implements Action1 {
    final SocialProfileFragment profile;

    SocialSourceSetter(SocialProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void call(Object source) {
        profile.socialSource = (SocialSource) source;
    }
}
