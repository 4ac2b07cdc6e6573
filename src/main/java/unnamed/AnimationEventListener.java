/*
 * Animation listener that acts only when an animation ends, posting a new IntHolder carrying 4
 * through EventBus.post; start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

public final class AnimationEventListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        EventBus.post(new IntHolder(4));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
