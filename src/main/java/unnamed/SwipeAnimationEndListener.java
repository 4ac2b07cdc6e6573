/*
 * Resets a swipe view when its animator ends. It removes the view if the animation was a
 * dismissal, then sets it idle, with no animator and no longer animating in.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SwipeAnimationEndListener extends AnimatorListenerAdapter {
    final SwipeDismissView swipeView;

    SwipeAnimationEndListener(SwipeDismissView swipeView) {
        this.swipeView = swipeView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (swipeView.removeOnEnd) swipeView.removeFromParent();
        swipeView.state = SwipeDismissView.STATE_IDLE;
        swipeView.animator = null;
        swipeView.animatingIn = false;
    }
}
