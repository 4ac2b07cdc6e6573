package unnamed;

final class FollowSuccessCallback2 implements ResultCallback2 {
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
