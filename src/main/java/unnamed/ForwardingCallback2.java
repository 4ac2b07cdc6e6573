package unnamed;

/**
 * Forwards completion to the wrapped callback.
 */
final class ForwardingCallback2 implements AnimationListener {
    final AnimationHelper owner;
    final Callback3 callback;

    ForwardingCallback2(AnimationHelper owner, Callback3 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Calls the wrapped callback directly, on whatever thread completes.
     */
    @Override
    public final void onAnimationEnd() {
        callback.onComplete();
    }
}
