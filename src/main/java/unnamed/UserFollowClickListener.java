/*
 * Handles clicks on a follow row's check box. It reads the message's active user and sends an
 * unfollow request if that user is followed, or a follow request otherwise. The result is
 * delivered on the Android main thread to the success and error actions.
 */
package unnamed;

import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.android.schedulers.AndroidSchedulers;

final class UserFollowClickListener implements View.OnClickListener {
    final FollowMessageViewHolder holder;

    UserFollowClickListener(FollowMessageViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        UserInfo user = holder.message.getActiveUser();
        // With no active user the click sends nothing and leaves the message as it is.
        if (user != null) {
            SocialRepository newsBarRepo = DashboardService.getInstance().newsBarRepo;
            String userId = user.getId();

            (user.isFollowed() ? newsBarRepo.unfollowById(userId) : newsBarRepo.followById(userId))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new UserFollowSuccessAction(this), new UserFollowErrorAction(this));
            // Toggled at once, before the request finishes; UserFollowErrorAction toggles it back
            // on failure.
            holder.message.toggleLike();
            holder.setFollowed(holder.message.isLikedByCurrentUser());
        }
    }

}
