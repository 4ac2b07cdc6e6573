/*
 * Success action for the profile's source fetch. It writes the formatted follower and following
 * counts into the profile views and stores the raw counts in NewsFeedStore, which supplies the
 * initial values for the next onViewCreated.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Action1;

final class ProfileSourceSubscriber implements Action1 {
    final SocialProfileFragment profile;

    ProfileSourceSubscriber(SocialProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void call(Object object) {
        SocialSource source = (SocialSource) object;
        profile.friendsCount.setText(NewsFeedUtils.formatCount(source.getFollowersCount()));
        profile.followingCount.setText(NewsFeedUtils.formatCount(source.getFollowingsCount()));
        NewsFeedStore.setUserFollowerCount(source.getFollowersCount());
        NewsFeedStore.setUserFollowingCount(source.getFollowingsCount());
    }
}
