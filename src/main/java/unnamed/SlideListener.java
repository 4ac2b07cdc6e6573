/*
 * Reports the end of a row's slide animation to the shared completion counter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class SlideListener extends AnimatorListenerAdapter {
    final SlideAnimation owner;
    final Runnable callback;

    SlideListener(SlideAnimation owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.callback.run();
    }
}
