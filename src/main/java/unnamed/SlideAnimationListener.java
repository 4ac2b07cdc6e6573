/*
 * Used by NewsfeedBarController.slide: when the slide animation ends, the bar's visibility is
 * recomputed. Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {

    final NewsfeedBarController owner;

    SlideAnimationListener(NewsfeedBarController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.updateVisibility();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
