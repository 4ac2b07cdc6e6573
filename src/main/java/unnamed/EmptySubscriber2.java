package unnamed;

final class EmptySubscriber2 implements SubscriberAction {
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
