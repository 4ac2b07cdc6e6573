package unnamed;

/**
 * Hands the end of an AnimationHelper's animation to its ResultListener, with the helper.
 */
final class ResultListenerAdapter implements AnimationListener {
    final AnimationHelper helper;
    final ResultListener listener;

    ResultListenerAdapter(AnimationHelper helper, ResultListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd() {
        listener.onResult(helper);
    }
}
