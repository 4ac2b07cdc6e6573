/*
 * Success action for the points request. It updates the point counter view and caches the count in
 * NewsFeedStore for the next onViewCreated.
 */
package unnamed;

import android.view.View;
import rx.functions.Action1;

final class ProfileCountSubscriber implements Action1 {
    final SocialProfileFragment profile;

    ProfileCountSubscriber(SocialProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void call(Object response) {
        UserPoint point = (UserPoint) response;
        // A count of 0 hides the counter; any other value shows it.
        profile.notificationCount.setVisibility(point.getPoint() == 0 ? View.GONE : View.VISIBLE);
        profile.notificationCount.setText(NewsFeedUtils.formatCount(point.getPoint()));
        NewsFeedStore.setUserPointCount(point.getPoint());
    }
}
