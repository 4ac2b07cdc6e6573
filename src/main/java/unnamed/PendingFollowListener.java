package unnamed;

/**
 * Lifecycle hook that the fragment registers as an account listener. On start it applies the
 * follow stored in pendingFollow for the page's source kind, then clears it so it runs once.
 */
final class PendingFollowListener extends LifecycleHooks {
    final InterestSourceFragment fragment;

    PendingFollowListener(InterestSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        if (fragment.pendingFollow != null) {
            fragment.model.setSourceFollowed(fragment.pendingFollow, fragment.sourceType);
            fragment.pendingFollow = null;
        }
    }
}
