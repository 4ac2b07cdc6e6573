package unnamed;

import rx.functions.Action1;

final class FollowSuccessCallback2 implements Action1 {
    final FollowClickListener2 clickListener;

    FollowSuccessCallback2(FollowClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Nothing to do here, because the click already applied the new follow state.
     */
    @Override
    public final void call(Object object) {
    }
}
