/*
 * Calls the held OnCompleteCallback when onAnimationEnd fires; no other listener method is
 * overridden here.
 */
package unnamed;

/**
 * Forwards completion to the wrapped callback.
 */
final class OnCompleteAnimationListener implements AnimationListener {
    final AnimationHelper owner;
    final OnCompleteCallback callback;

    OnCompleteAnimationListener(AnimationHelper owner, OnCompleteCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd() {
        callback.onComplete();
    }
}
