/*
 * Moves a swipe view up and down as the attached content scrolls, then snaps it fully open or
 * fully hidden. A scroll or fling start saves the view's translation and the summed scroll offset
 * as a baseline and sets the matching state. Each offset change then sets the translation to the
 * baseline plus how far the offset has moved since. The matching end runs slideTo to open or hide
 * the view. Starts are ignored when swiping is disabled or when cancelAnimationIfIdle refuses
 * because the view is animating in or being removed.
 */
package unnamed;

final class SwipeScrollCallback extends ScrollChangeListener {
    final SwipeDismissView swipeView;

    SwipeScrollCallback(SwipeDismissView swipeView) {
        this.swipeView = swipeView;
    }

    @Override
    public void onFlingStarted(int vx, int vy) {
        if (!swipeView.isSwipeEnabled() || !swipeView.cancelAnimationIfIdle()) return;
        swipeView.startTranslationY = swipeView.getTranslationY();
        // Once the view is fully translated, the offset is capped at its height.
        if (swipeView.startTranslationY < swipeView.maxTranslationY)
            swipeView.pendingOffset = vx + vy;
        else
            swipeView.pendingOffset = Math.min(vx, swipeView.maxTranslationY) + vy;
        swipeView.state = SwipeDismissView.STATE_FLING;
    }

    @Override
    public void onFlingEnded(int vx, int vy) {
        // An end only counts after a start of the same kind; otherwise the state is left as it is.
        if (swipeView.state != SwipeDismissView.STATE_FLING) return;
        swipeView.state = SwipeDismissView.STATE_IDLE;
        // delta is how far the offset has moved since the start.
        int delta = vx + vy - swipeView.pendingOffset;
        updateTranslation(vx, vy);
        boolean isscrollingdown = delta > 0;
        boolean isscrollingup = swipeView.startTranslationY < swipeView.maxTranslationY;
        // p is the fraction of the view shown: with maxTranslationY 200 and translation 40, p is
        // 0.8, which opens the view when it started below full offset (threshold 0.2) but not when
        // it started fully hidden (threshold 0.9).
        float p = 1 - swipeView.getTranslationY() / swipeView.maxTranslationY;
        boolean openpanel = p > (isscrollingup ? 0.9f : 0.2f);
        openpanel |= isscrollingup ? !(swipeView.getTranslationY() > swipeView.startTranslationY) : delta < swipeView.maxTranslationY * 0.5f;
        // Whatever the other tests say, a positive delta always hides the view.
        openpanel &= !isscrollingdown;
        swipeView.slideTo(openpanel);
    }

    @Override
    public void onScrollStarted(int vx, int vy) {
        if (!swipeView.isSwipeEnabled() || !swipeView.cancelAnimationIfIdle()) return;
        swipeView.startTranslationY = swipeView.getTranslationY();
        if (swipeView.startTranslationY < swipeView.maxTranslationY)
            swipeView.pendingOffset = vx + vy;
        else
            swipeView.pendingOffset = Math.min(vx, swipeView.maxTranslationY) + vy;
        swipeView.state = SwipeDismissView.STATE_DRAG;
    }

    @Override
    public void onScrollEnded(int vx, int vy) {
        if (swipeView.state != SwipeDismissView.STATE_DRAG) return;
        swipeView.state = SwipeDismissView.STATE_IDLE;
        int delta = vx + vy - swipeView.pendingOffset;
        updateTranslation(vx, vy);
        // The view opens if it moved less than half its full offset: with maxTranslationY 200, a
        // delta of 90 opens it, and so does a final translation under 100.
        boolean scrolledentiredown = delta < swipeView.maxTranslationY * 0.5f;
        boolean transalteentiredown = swipeView.getTranslationY() < swipeView.maxTranslationY * 0.5f;
        boolean openpanel = scrolledentiredown || transalteentiredown;
        swipeView.slideTo(openpanel);
    }

    @Override public void onScrollOffsetChanged(int vx, int vy) {
        // While idle, changes are ignored. Otherwise each change also cancels a running animator,
        // unless the view is animating in or being removed, in which case that animation wins.
        if (swipeView.state == SwipeDismissView.STATE_IDLE || !swipeView.cancelAnimationIfIdle()) return;
        updateTranslation(vx, vy);
    }

    private void updateTranslation(int vx, int vy) {
        // For example, a start translation of 50 with pendingOffset 300 and current offsets
        // summing to 380 gives 130.
        float y = swipeView.startTranslationY + (vx + vy - swipeView.pendingOffset);
        // Keep the translation within [0, maxTranslationY].
        y = Math.max(0, Math.min(swipeView.maxTranslationY, y));
        swipeView.setTranslationY(y);
    }
}
