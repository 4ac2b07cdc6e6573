package unnamed;

/**
 * Forwards completion to the wrapped callback.
 */
final class ForwardingCallback2 implements AnimationListener {
    final AnimationHelper owner;
    final OnCompleteCallback callback;

    ForwardingCallback2(AnimationHelper owner, OnCompleteCallback callback) {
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
