/*
 * Error callback for a follow or unfollow request. It shows a short failure toast, reverts the
 * toggle the click made right away, and refreshes the check box from the message's restored state.
 */
package unnamed;

import com.opera.android.R;
import android.widget.Toast;
import rx.functions.Action1;

final class UserFollowErrorAction implements Action1 {
    final UserFollowClickListener holder;

    UserFollowErrorAction(UserFollowClickListener followClickListener) {
        holder = followClickListener;
    }

    @Override
    public final void call(Object obj) {
        Toast.makeText(AppServices.getContext(), AppServices.getContext().getString(R.string.action_failed_try_later), Toast.LENGTH_SHORT).show();
        holder.holder.message.toggleLike();
        holder.holder.setFollowed(holder.holder.message.isLikedByCurrentUser());
    }

}
