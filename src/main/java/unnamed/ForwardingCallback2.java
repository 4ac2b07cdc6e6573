package unnamed;

/**
 * Forwards completion to the wrapped callback.
 */
final class ForwardingCallback2 implements CompletionHandler {
    final AnimationHelper owner;
    final EmptyCallback callback;

    ForwardingCallback2(AnimationHelper owner, EmptyCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Calls the wrapped callback directly, on whatever thread completes.
     */
    @Override
    public final void onComplete() {
        callback.onComplete();
    }
}
