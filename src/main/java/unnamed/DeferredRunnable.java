package unnamed;

final class DeferredRunnable implements Runnable{
    final FrameAnimator target;

    DeferredRunnable(FrameAnimator animator) {
        target = animator;
    }

    /**
     * Holds the animator strongly until run, then passes it to FrameAnimator.advanceFrame.
     */
    public final void run() {
        FrameAnimator.advanceFrame(target);
    }
}
