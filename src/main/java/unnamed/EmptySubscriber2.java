package unnamed;

import rx.functions.Action1;

final class EmptySubscriber2 implements Action1 {
    final SocialProfileFragment profile;

    EmptySubscriber2(SocialProfileFragment profile) {
        this.profile = profile;
    }

    /**
     * A failed point request is ignored, leaving the cached point count in place.
     */
    @Override
    public final void call(Object throwable) {}
}
