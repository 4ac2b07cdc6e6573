/*
 * Success callback for a follow or unfollow request; it does nothing, because the click has
 * already updated the message and the check box.
 */
package unnamed;

import rx.functions.Action1;

final class UserFollowSuccessAction implements Action1 {
    final UserFollowClickListener holder;

    UserFollowSuccessAction(UserFollowClickListener followClickListener) {
        holder = followClickListener;
    }

    @Override
    public final void call(Object obj) {

    }

}
