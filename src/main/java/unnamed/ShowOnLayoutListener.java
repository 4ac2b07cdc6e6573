/*
 * Starts a swipe view's slide-in once it has been laid out. It first removes itself so it fires
 * only once, then moves the view to its fully hidden offset, which onLayout has just measured, and
 * animates it up to zero.
 */
package unnamed;

import android.view.View;

final class ShowOnLayoutListener implements View.OnLayoutChangeListener {
    final SwipeDismissView swipeView;

    ShowOnLayoutListener(SwipeDismissView swipeView) {
        this.swipeView = swipeView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        swipeView.removeOnLayoutChangeListener(swipeView.layoutListener);
        swipeView.setTranslationY(swipeView.maxTranslationY);
        swipeView.animatingIn = true;
        swipeView.slideTo(true);
        swipeView.animator.start();
    }
}
