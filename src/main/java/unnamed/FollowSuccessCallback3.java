package unnamed;

import rx.functions.Action1;

final class FollowSuccessCallback3 implements Action1 {
    final UserFollowClickListener holder;

    FollowSuccessCallback3(UserFollowClickListener followClickListener) {
        holder = followClickListener;
    }

    /**
     * Nothing to do on success, because the box was already updated on click.
     */
    @Override
    public final void call(Object obj) {

    }

}
